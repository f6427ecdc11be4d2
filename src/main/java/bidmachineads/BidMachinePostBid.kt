package bidmachineads

import bidmachine.BidMachineProvider

/**
 * The BidMachine network as a post-bid source of one ad format: [kind] 1 the interstitial, 2 the
 * rewarded.
 */
class BidMachinePostBid(val provider: BidMachineProvider, val kind: Int)
