/*
 * Reads and writes Boolean values in SharedPreferences for PreferenceAccessor; both methods cast
 * the Object argument to Boolean and unbox it, so a null or non-Boolean value throws.
 */
package app.ads;

import android.content.SharedPreferences;

public final class BooleanPreferenceAccessor implements PreferenceAccessor {
    public static final BooleanPreferenceAccessor INSTANCE = new BooleanPreferenceAccessor();

    @Override
    public final Object read(String str, Object obj, SharedPreferences sharedPreferences) {
        return Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue()));
    }

    @Override
    public final void write(String str, Object obj, SharedPreferences.Editor editor) {
        editor.putBoolean(str, ((Boolean) obj).booleanValue());
    }
}
