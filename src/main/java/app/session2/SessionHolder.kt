package app.session2

/**
 * One session as the trackers hand it out: its id.
 */
interface SessionHolder {
    val id: Int
}
