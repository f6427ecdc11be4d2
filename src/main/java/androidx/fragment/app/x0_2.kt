package androidx.fragment.app

import java.util.Objects

/**
 * Merged static helpers; each member hands on to the JDK.
 */
object x0_2 {

    /** Throws NullPointerException when value is null: the receiver check of a call on it. */
    @JvmStatic
    fun y(value: Any?) {
        Objects.requireNonNull(value)
    }
}
