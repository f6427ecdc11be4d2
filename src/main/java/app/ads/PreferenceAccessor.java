/*
 * Reads and writes one typed value under a SharedPreferences key.
 */
package app.ads;

import android.content.SharedPreferences;

public interface PreferenceAccessor {
    Object read(String str, Object obj, SharedPreferences sharedPreferences);

    void write(String str, Object obj, SharedPreferences.Editor editor);
}
