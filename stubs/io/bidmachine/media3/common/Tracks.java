// Stand-in for the media player that the BidMachine SDK bundles: Tracks.
package io.bidmachine.media3.common;

public final class Tracks {
    public final int groupCount;

    public Tracks(int groupCount) {
        this.groupCount = groupCount;
    }
}
