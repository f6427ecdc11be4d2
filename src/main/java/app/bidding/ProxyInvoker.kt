/*
 * Function object that reads one of the owner's adapters each time it is invoked.
 */
package app.bidding

class ProxyInvoker(
    val owner: BiddingAdapter, val adapterType: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // An adapterType of 0 returns primaryAdapter, and any other value returns
        // secondaryAdapter.
        return when (adapterType) {
            0 -> owner.primaryAdapter
            else -> owner.secondaryAdapter
        }
    }
}
