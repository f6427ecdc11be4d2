package postbid

/**
 * One post-bid auction, named for the logs; [error] keeps what ended it.
 */
class PostBidAuction(@JvmField val name: String) {
    @JvmField
    var error: Throwable? = null
}
