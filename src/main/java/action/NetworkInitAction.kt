package action

import com.lorrafen.ads.AdNetwork
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import registry.NetworkRegistry

/**
 * Completes once [network] is initialized, at once if it already is. The only kind is 2, waiting
 * for the network's init step.
 */
class NetworkInitAction(private val network: AdNetwork, private val kind: Int) : CompletableSource {

    override fun subscribe(observer: CompletableObserver) {
        check(kind == 2) { "Unknown kind $kind" }
        NetworkRegistry.changes
            .filter { network in it }
            .take(1)
            .ignoreElements()
            .subscribe(observer)
    }
}
