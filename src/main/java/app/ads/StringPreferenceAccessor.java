/*
 * Reads and writes String values in SharedPreferences; a null default passes the String cast, so
 * reading a missing key with a null default returns null.
 */
package app.ads;

import android.content.SharedPreferences;

public final class StringPreferenceAccessor implements PreferenceAccessor {
    public static final StringPreferenceAccessor INSTANCE = new StringPreferenceAccessor();

    @Override
    public final Object read(String str, Object obj, SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(str, (String) obj);
    }

    @Override
    public final void write(String str, Object obj, SharedPreferences.Editor editor) {
        editor.putString(str, (String) obj);
    }
}
