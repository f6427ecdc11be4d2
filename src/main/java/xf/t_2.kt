package xf

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object t_2 {

    // app/consent/adprefs: a list copy of the elements.
    @JvmStatic
    fun <T> b3(elements: Iterable<T>): List<T> = elements.toList()

    // app/ads/config/ConfigFlowHandler: the last element, null for an empty list.
    @JvmStatic
    fun <T> K2(elements: List<T>): T? = elements.lastOrNull()

    // app/screenshot/ScreenshotCoroutine: the last element.
    @JvmStatic
    fun <T> B2(elements: List<T>): T = elements.last()

    // app/ads/helpers/AdUtils: the elements of a, then those of b.
    @JvmStatic
    fun <T> P2(a: Collection<T>, b: Iterable<T>): List<T> = a + b
}
