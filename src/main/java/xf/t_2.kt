package xf

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object t_2 {

    // app/consent/adprefs: a list copy of the elements.
    @JvmStatic
    fun <T> b3(elements: Iterable<T>): List<T> = elements.toList()
}
