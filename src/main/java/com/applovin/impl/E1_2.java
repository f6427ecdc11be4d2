package com.applovin.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel that EasyUtils creates and deletes again so that a pre-33 target app
 * gets the system's notification prompt.
 */
public final class E1_2 {

    public static final String CHANNEL_ID = "request_permission_channel";

    public static NotificationChannel b() {
        return new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void l(NotificationManager manager) {
        manager.deleteNotificationChannel(CHANNEL_ID);
    }
}
