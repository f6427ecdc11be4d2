package common

/**
 * Up to five values handed together to one constructor, each in its numbered slot. The two ints
 * of the constructor are not used; every slot starts empty.
 */
class ParamBundle(@Suppress("UNUSED_PARAMETER") a: Int, @Suppress("UNUSED_PARAMETER") b: Int) {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
}
