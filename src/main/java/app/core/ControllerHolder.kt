package app.core

/**
 * Holds the cross promo's controller once it is made, for the screens that it opens.
 */
class ControllerHolder(val controller: Any) {
    companion object {
        @JvmStatic
        @Volatile
        var instance: ControllerHolder? = null
    }
}
