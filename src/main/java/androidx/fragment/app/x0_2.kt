package androidx.fragment.app

/**
 * Static helpers that the decompiled code calls under short names; each hands on to Kotlin.
 */
object x0_2 {

    // app/nativead/DispatchLambda: the receiver must not be null.
    @JvmStatic
    fun y(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    // app/mediation/MediationConfigMapper: the name of an AdMob native template type.
    @JvmStatic
    fun c(template: Int): String = when (template) {
        1 -> "small"
        2 -> "medium"
        else -> ""
    }
}
