// Stand-in for the Moloco SDK's ad format types.
package com.moloco.sdk.publisher;

public enum AdFormatType {
    INTERSTITIAL,
    REWARDED,
    NATIVE_MEDIUM_IMAGE,
    NATIVE_MEDIUM_VIDEO,
    NATIVE_SMALL_IMAGE
}
