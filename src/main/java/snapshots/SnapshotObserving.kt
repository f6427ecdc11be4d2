package snapshots

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Runs a block with its snapshot reads reported to an observer.
 */
object SnapshotObserving {

    @JvmStatic
    fun observe(block: () -> Unit, readObserver: (Any) -> Unit) {
        Snapshot.observe(readObserver, null, block)
    }
}
