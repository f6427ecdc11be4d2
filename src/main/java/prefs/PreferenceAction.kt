package prefs

import R.AdController2
import io.reactivex.functions.Function

/**
 * Maps each change of a preference's key to the preference's current value; kind is the merged
 * class's code.
 */
class PreferenceAction(private val preference: AdController2, private val kind: Int) : Function<String, Any> {

    override fun apply(key: String): Any = preference.readValue()!!
}
