// Stand-in for the BidMachine SDK: the values of the preferences that it follows, kept by key.
package io.bidmachine;

import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public final class e1_2 {
    public final Map<String, Object> values = new HashMap<>();

    public void updateMapper(SharedPreferences sharedPreferences, String key) {
        values.put(key, sharedPreferences.getAll().get(key));
    }
}
