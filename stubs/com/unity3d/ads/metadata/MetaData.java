// Stand-in for Unity Ads' metadata (com.unity3d.ads.metadata.MetaData), through which the app hands
// the SDK values such as the user's consent ("gdpr.consent"): set values take effect on commit and
// are kept in memory for the process.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {

    private static final Map<String, Object> COMMITTED = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (COMMITTED) {
            COMMITTED.putAll(values);
        }
    }
}
