package banner.overlay

import kotlinx.coroutines.Job

/**
 * A banner ad as its state callback (SwitchingCallback kind 3) drives it: [start] once it is
 * shown, [finish] once it is gone; [job] is its running work, cancelled and cleared on a stop.
 */
abstract class BannerAdBase {

    @Volatile
    var job: Job? = null

    abstract fun start()

    abstract fun finish()
}
