package app.util

/**
 * A flag that the server may send as a number: any non-zero value is true; none gives the
 * default.
 */
fun resolveFlag(defaultValue: Boolean, remote: Int?): Boolean = if (remote == null) defaultValue else remote != 0
