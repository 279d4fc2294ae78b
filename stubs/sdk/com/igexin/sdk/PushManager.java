// Stand-in for Getui's PushManager (not served by any registry): keeps the client id, the on/off state and
// the alias in SharedPreferences, and delivers the client id as the SDK's broadcast (PushConsts).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Makes the client id on the first start; while push is on, the app is sent it. */
    public void initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("clientid")) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (isPushTurnedOn(context)) {
            sendClientId(context);
        }
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("on", true);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("on", true).apply();
        sendClientId(context);
    }

    /** Null until initialize has run. */
    public String getClientid(Context context) {
        return prefs(context).getString("clientid", null);
    }

    public boolean bindAlias(Context context, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        return true;
    }

    /** Unbinds only the alias that is bound. */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        SharedPreferences prefs = prefs(context);
        if (!alias.equals(prefs.getString("alias", null))) {
            return false;
        }
        prefs.edit().remove("alias").apply();
        return true;
    }

    private void sendClientId(Context context) {
        String clientId = getClientid(context);
        if (clientId != null) {
            Intent intent = new Intent(PushConsts.ACTION_BROADCAST);
            intent.setPackage(context.getPackageName());
            intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_CLIENTID);
            intent.putExtra("clientid", clientId);
            context.sendBroadcast(intent);
        }
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("igexin", Context.MODE_PRIVATE);
    }
}
