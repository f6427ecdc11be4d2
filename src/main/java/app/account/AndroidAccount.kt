package app.account

import kotlinx.coroutines.Job

/**
 * The device account's work; [job] is cancelled when it is no longer wanted (SwitchingCallback
 * kind 12).
 */
class AndroidAccount {
    @Volatile
    var job: Job? = null
}
