package hostcontrol

import host.HostComponent

/**
 * Starts and stops its [component], each once: a second start (or stop) does nothing.
 */
class HostController(private val component: HostComponent) {
    private var started = false

    @Synchronized
    fun start() {
        if (!started) {
            started = true
            component.start()
        }
    }

    @Synchronized
    fun stop() {
        if (started) {
            started = false
            component.stop()
        }
    }
}
