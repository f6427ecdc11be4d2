// Stand-in for the Moloco SDK's bid meta-data: the bid's price.
package com.moloco.sdk.internal.ortb.model

class BidInfo(val price: Float)
