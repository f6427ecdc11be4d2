package displaycontrol

/**
 * Tells whether an ad is on screen: [status] is the current display status.
 */
class DisplayController {
    @Volatile
    @JvmField
    var status: Int = 0
}
