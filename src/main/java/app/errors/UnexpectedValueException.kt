package app.errors

/**
 * Thrown where a `when` meets a value that it has no branch for.
 */
class UnexpectedValueException(val value: Any?) :
    IllegalStateException("Unexpected value: $value")
