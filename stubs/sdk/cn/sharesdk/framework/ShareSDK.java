// Stand-in for ShareSDK's ShareSDK (not served by any registry): sharing goes through Android's chooser, which
// needs no set-up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * Empty here, unlike ShareSDK, which sets itself up in this call.
     */
    public static void initSDK(Context ctx) {
    }
}
