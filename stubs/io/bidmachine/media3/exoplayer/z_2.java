// Stand-in for the media player that the BidMachine SDK bundles: hands the loading and playing changes to a player listener.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;

public final class z_2 {
    public static void o(boolean isLoading, Player.Listener listener) {
        listener.onIsLoadingChanged(isLoading);
    }

    public static void d(boolean isPlaying, Player.Listener listener) {
        listener.onIsPlayingChanged(isPlaying);
    }
}
