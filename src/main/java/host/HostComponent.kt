package host

/**
 * A part of the app that a [hostcontrol.HostController] starts and stops.
 */
interface HostComponent {
    fun start()

    fun stop()
}
