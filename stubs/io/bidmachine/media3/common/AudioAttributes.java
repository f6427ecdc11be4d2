// Stand-in for the media player that the BidMachine SDK bundles: AudioAttributes.
package io.bidmachine.media3.common;

public final class AudioAttributes {
    public final int usage;

    public AudioAttributes(int usage) {
        this.usage = usage;
    }
}
