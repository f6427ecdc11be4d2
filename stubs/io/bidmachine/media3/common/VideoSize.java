// Stand-in for the media player that the BidMachine SDK bundles: VideoSize.
package io.bidmachine.media3.common;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
