// Stand-in for the media player that the BidMachine SDK bundles: hands the shuffle mode change to a player listener.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;

public final class w_2 {
    public static void b(boolean enabled, Player.Listener listener) {
        listener.onShuffleModeEnabledChanged(enabled);
    }
}
