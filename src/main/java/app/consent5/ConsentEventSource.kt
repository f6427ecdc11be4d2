package app.consent5

import app.consent3.ConsentStorage
import io.reactivex.Completable
import userdata.DeleteUserDataListener

/**
 * What the consent code tells the game: whether the consent has been given ([consentSettings]'s
 * initial check), and a request to delete the user's data, which [requestCallback] (set by the
 * game's plug-in) carries out.
 */
class ConsentEventSource(val consentSettings: ConsentStorage) {

    @Volatile
    var requestCallback: DeleteUserDataListener? = null

    /** Asks the game to delete the user's data; completes at once when no one listens. */
    fun deleteUserData(): Completable = requestCallback?.deleteUserData() ?: Completable.complete()
}
