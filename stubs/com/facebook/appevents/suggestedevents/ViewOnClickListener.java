// Stand-in for the Meta (Facebook) SDK's suggested-events click listener: the called member only;
// the click's key and value are written to logcat.
package com.facebook.appevents.suggestedevents;

import android.util.Log;

public final class ViewOnClickListener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void a(String key, String value) {
            Log.d("SuggestedEvents", key + " " + value);
        }
    }
}
