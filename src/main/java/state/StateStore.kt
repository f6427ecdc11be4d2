package state

import kotlinx.coroutines.flow.Flow

/**
 * The app state that a repository watches: each emission asks it to fetch its value again.
 */
interface StateStore {

    val changes: Flow<Any?>
}
