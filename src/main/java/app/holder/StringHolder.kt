package app.holder

/**
 * Keeps the last string that a callback handed over.
 */
class StringHolder {
    var value: String? = null
}
