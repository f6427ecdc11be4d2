package applies

/**
 * Where the stored region came from: set on the device, or from the applies server's answer.
 */
enum class RegionSource {
    MANUAL,
    SERVER,
}
