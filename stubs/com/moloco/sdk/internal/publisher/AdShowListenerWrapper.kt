// Stand-in for the Moloco SDK's show listener wrapper: the publisher's show listener that it hands
// each show event on to.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.BannerAdShowListener

class AdShowListenerWrapper(val listener: BannerAdShowListener?)
