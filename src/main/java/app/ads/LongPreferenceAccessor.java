/*
 * Reads and writes Long values in SharedPreferences for PreferenceAccessor; the default and the
 * stored value are cast to Long and unboxed, so null or another type throws.
 */
package app.ads;

import android.content.SharedPreferences;

public final class LongPreferenceAccessor implements PreferenceAccessor {
    public static final LongPreferenceAccessor INSTANCE = new LongPreferenceAccessor();

    @Override
    public final Object read(String str, Object obj, SharedPreferences sharedPreferences) {
        return Long.valueOf(sharedPreferences.getLong(str, ((Long) obj).longValue()));
    }

    @Override
    public final void write(String str, Object obj, SharedPreferences.Editor editor) {
        editor.putLong(str, ((Long) obj).longValue());
    }
}
