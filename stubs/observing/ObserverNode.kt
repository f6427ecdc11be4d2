// Stand-in for Compose UI's observer node: the read observer that snapshot reads are reported to.
package observing

class ObserverNode(val readObserver: (Any) -> Unit)
