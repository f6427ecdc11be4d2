package app.status

/**
 * The kind of app that sends the events, as the "type" parameter names it.
 */
enum class AppStatus(val value: String) {
    MAIN("main"),
}
