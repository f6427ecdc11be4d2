package data

/**
 * Something that loads its data when asked; a task runs [load] off the caller's thread.
 */
interface DataSource {
    fun load()
}
