package app.exceptions

/** Adjust App token is missing in the manifest; other kinds carry their own message. */
class AdjustTokenMissingException : Throwable {
    /**
     * During the super constructor this still reads 0, so that first fillInStackTrace call skips
     * the trace.
     */
    val kind: Int

    constructor() : super(
        "Adjust App token not found. Please add this line to AndroidManifest: <meta-data android:name=\"com.lorrafen.AdjustAppToken\" android:value=\"adjust_token_here\" />"
    ) {
        kind = 3
        // The super constructor runs before kind is known, so the trace is filled here.
        fillInStackTrace()
    }

    constructor(message: String) : super(message) {
        kind = 5
        fillInStackTrace()
    }

    /**
     * Passing kind 0, 1, 2 or 4 leaves the exception without a stack trace.
     */
    constructor(message: String, kind: Int) : super(message) {
        this.kind = kind
        fillInStackTrace()
    }

    // Kinds 0, 1, 2 and 4 carry no stack trace.
    @Synchronized
    override fun fillInStackTrace(): Throwable = when (kind) {
        0, 1, 2, 4 -> this
        else -> super.fillInStackTrace()
    }
}
