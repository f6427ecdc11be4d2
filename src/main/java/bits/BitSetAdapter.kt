package bits

import android.content.SharedPreferences
import app.ads.PreferenceAccessor
import bitset.EasyBitSet
import bitset.EasyBitSetBase

/**
 * Stores a consent bit set in its "0101" string form. [kind] and [version] name the form; 0 and 3
 * are the only ones in use.
 */
class BitSetAdapter(val kind: Int, val version: Int) : PreferenceAccessor {

    override fun read(str: String, obj: Any?, sharedPreferences: SharedPreferences): Any? =
        sharedPreferences.getString(str, null)?.let { EasyBitSet.fromBitString(it) } ?: obj

    override fun write(str: String, obj: Any?, editor: SharedPreferences.Editor) {
        editor.putString(str, (obj as EasyBitSetBase).toBitString())
    }
}
