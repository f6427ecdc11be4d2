package datasource

/**
 * Where a repository keeps its value on the device.
 */
interface DataSource {

    /** The kept value, or null when there is none. */
    suspend fun load(): Any?

    suspend fun save(value: Any)
}
