// Stand-in for the RenlaRix SDK's video clickthrough setting: which part of a video ad opens its
// landing page.
package com.renlarix.sdk.video;

public enum ClickthroughBehaviour {
    WHOLE_VIDEO,
    CTA_ONLY
}
