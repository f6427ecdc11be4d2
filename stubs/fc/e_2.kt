// Stand-in for the Moloco SDK's view visibility tracker: it keeps what was shown through it.
package fc

class e_2 {
    val shown = mutableListOf<Any?>()

    fun a(shownItem: Any?) {
        shown += shownItem
    }
}
