package userdata

import io.reactivex.Completable

/**
 * Deletes the user's data held outside the consent code (the game's) when the user asks for it;
 * completes once it is done.
 */
interface DeleteUserDataListener {
    fun deleteUserData(): Completable
}
