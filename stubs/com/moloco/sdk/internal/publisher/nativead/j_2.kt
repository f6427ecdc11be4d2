// Stand-in for the Moloco SDK's optional native component (the ad badge) that a native template
// draws beside the assets: its text.
package com.moloco.sdk.internal.publisher.nativead

class j_2(val text: String)
