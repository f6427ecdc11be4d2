// Stand-in for the Moloco SDK's ad info that its listeners are given: the ad of an ad unit.
package com.moloco.sdk.publisher

fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId)
