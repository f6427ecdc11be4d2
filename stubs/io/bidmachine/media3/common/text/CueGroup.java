// Stand-in for the media player that the BidMachine SDK bundles: the cues shown at one time.
package io.bidmachine.media3.common.text;

import java.util.List;

public final class CueGroup {
    public final List<CharSequence> cues;

    public CueGroup(List<CharSequence> cues) {
        this.cues = cues;
    }
}
