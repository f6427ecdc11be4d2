// Stand-in for the media player that the BidMachine SDK bundles: PlaybackParameters.
package io.bidmachine.media3.common;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
