package helpers

import io.reactivex.functions.Predicate

/**
 * Lets through the changed keys equal to key; owner is the preference that listens and kind the
 * merged class's code.
 */
class KeyedCallback(private val owner: Any?, private val key: String, private val kind: Int) : Predicate<String> {

    override fun test(changedKey: String): Boolean = key == changedKey
}
