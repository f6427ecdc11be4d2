// Stand-in for the Adjust attribution SDK: only the called members. The device's Adjust id (adid)
// is made once on this device and kept in the stand-in's own preferences; nothing is sent.
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Adjust {

    public static synchronized String getAdid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("adjust_sdk", Context.MODE_PRIVATE);
        String adid = preferences.getString("adid", null);
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("adid", adid).apply();
        }
        return adid;
    }

    /** Keeps the push token in the stand-in's preferences; nothing is sent. */
    public static void setPushToken(String token, Context context) {
        context.getSharedPreferences("adjust_sdk", Context.MODE_PRIVATE).edit().putString("push_token", token).apply();
    }
}
