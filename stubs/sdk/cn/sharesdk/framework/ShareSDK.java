// Stand-in for ShareSDK's ShareSDK (not served by any registry): sharing goes through Android's chooser, which
// needs no set-up beyond the application context.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context context;

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
