// Stand-in for the media player that the BidMachine SDK bundles: a group of tracks.
package io.bidmachine.media3.common;

public final class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
