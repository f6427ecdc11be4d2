package registry

import com.lorrafen.ads.AdNetwork
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections
import java.util.EnumSet

/**
 * The ad networks whose SDK has finished initializing; [changes] emits the set on each change.
 */
object NetworkRegistry {

    val initialized: MutableSet<AdNetwork> = Collections.synchronizedSet(EnumSet.noneOf(AdNetwork::class.java))

    val changes: BehaviorSubject<Set<AdNetwork>> = BehaviorSubject.createDefault(emptySet())

    @JvmStatic
    fun markInitialized(network: AdNetwork) {
        synchronized(initialized) {
            if (initialized.add(network)) {
                changes.onNext(initialized.toSet())
            }
        }
    }
}
