package navigation

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The consent flow's link to the activity's navigator. Commands sent while no navigator is
 * attached (the activity is paused or not resumed yet) wait in [pendingCommands]; the activity
 * replays them when it attaches its navigator again.
 */
class NavigationState : NavigationHost, NavigationHandler {
    @Volatile
    var navigator: NavigationHandler? = null

    val pendingCommands: Queue<NavigationAction> = ConcurrentLinkedQueue()

    override fun handleEvent(event: NavigationAction) = navigate(event)

    override fun navigate(action: NavigationAction) {
        val current = navigator
        if (current != null) {
            current.navigate(action)
        } else {
            pendingCommands.add(action)
        }
    }
}
