// Stand-in for the media player that the BidMachine SDK bundles: TrackSelectionParameters.
package io.bidmachine.media3.common;

public final class TrackSelectionParameters {
    public final int maxVideoWidth;

    public TrackSelectionParameters(int maxVideoWidth) {
        this.maxVideoWidth = maxVideoWidth;
    }
}
