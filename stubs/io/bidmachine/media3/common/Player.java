// Stand-in for the media player that the BidMachine SDK bundles: a player, its commands and listener.
package io.bidmachine.media3.common;

public interface Player {
    final class Commands {
        public final FlagSet flags;

        public Commands(FlagSet flags) {
            this.flags = flags;
        }
    }

    interface Listener {
        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onShuffleModeEnabledChanged(boolean enabled) {
        }
    }
}
