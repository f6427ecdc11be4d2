package app.trigger

/**
 * Runs its update each time it is triggered (SwitchingCallback kind 27).
 */
class UpdateTrigger(private val update: () -> Unit) {
    fun trigger() {
        update()
    }
}
