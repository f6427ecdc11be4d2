// Stand-in for Firebase Installations: the app's Firebase installation id, made once on this
// device and kept in the stand-in's own preferences. The real getId() answers through a Task;
// here the id is returned at once.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FirebaseInstallations {

    private final Context context;

    private FirebaseInstallations(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FirebaseInstallations getInstance(Context context) {
        return new FirebaseInstallations(context);
    }

    public String getId() {
        SharedPreferences preferences = context.getSharedPreferences("firebase_installations", Context.MODE_PRIVATE);
        String id = preferences.getString("fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("fid", id).apply();
        }
        return id;
    }
}
