// Stand-in for Firebase Cloud Messaging's service (the messaging service can't be had here): a plain
// Service that a new registration token is handed to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }
}
