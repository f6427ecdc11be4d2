package bidparams

import amazon.BidResult

/**
 * An Amazon bid as the mediator's local extra parameter: the response when it bid, the error
 * otherwise.
 */
object BidParams {

    fun toExtraParameter(bid: BidResult): Pair<String, Any> = when (bid) {
        is BidResult.Success -> "amazon_ad_response" to bid.response
        is BidResult.Error -> "amazon_ad_error" to bid.error
    }
}
