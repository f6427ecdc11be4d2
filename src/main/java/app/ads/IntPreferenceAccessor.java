/*
 * Reads and writes Integer values in SharedPreferences for PreferenceAccessor; the default and the
 * stored value are cast to Integer and unboxed, so null or another type throws.
 */
package app.ads;

import android.content.SharedPreferences;

public final class IntPreferenceAccessor implements PreferenceAccessor {
    public static final IntPreferenceAccessor INSTANCE = new IntPreferenceAccessor();

    @Override
    public final Object read(String str, Object obj, SharedPreferences sharedPreferences) {
        return Integer.valueOf(sharedPreferences.getInt(str, ((Integer) obj).intValue()));
    }

    @Override
    public final void write(String str, Object obj, SharedPreferences.Editor editor) {
        editor.putInt(str, ((Integer) obj).intValue());
    }
}
