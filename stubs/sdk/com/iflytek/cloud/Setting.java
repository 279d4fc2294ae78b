// Stand-in for iFlytek's Setting (not served by any registry): the SDK's log switch.
package com.iflytek.cloud;

public class Setting {

    static boolean showLog = true;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
