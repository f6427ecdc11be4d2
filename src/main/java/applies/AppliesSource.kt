package applies

/**
 * The region that consent applies in, where it came from, and a way to ask the server again.
 */
interface AppliesSource {
    val region: Region
    val regionSource: RegionSource
    fun refresh()
}
