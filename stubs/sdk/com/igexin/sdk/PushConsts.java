// Stand-in for Getui's PushConsts (not served by any registry): the extras of the SDK's broadcast.
package com.igexin.sdk;

public class PushConsts {
    /** The broadcast's action; the app's push receiver is registered for it. */
    public static final String ACTION_BROADCAST = "com.igexin.sdk.action.PUSH";
    /** Int extra naming what the broadcast carries. */
    public static final String CMD_ACTION = "action";
    /** A pass-through message: byte[] extra "payload". */
    public static final int GET_MSG_DATA = 10001;
    /** The client id: String extra "clientid". */
    public static final int GET_CLIENTID = 10002;
}
