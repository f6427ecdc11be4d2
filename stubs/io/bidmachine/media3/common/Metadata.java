// Stand-in for the media player that the BidMachine SDK bundles: Metadata.
package io.bidmachine.media3.common;

public final class Metadata {
    public final long presentationTimeUs;

    public Metadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }
}
