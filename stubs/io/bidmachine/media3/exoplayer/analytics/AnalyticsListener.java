// Stand-in for the media player that the BidMachine SDK bundles: the analytics listener and its events.
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;
import java.util.List;

public interface AnalyticsListener {
    /**
     * Keeps only the real time, while the media player's EventTime also carries the timeline,
     * window, media period and playback positions.
     */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onCues(EventTime eventTime, CueGroup cueGroup) {
    }

    default void onCues(EventTime eventTime, List cues) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters parameters) {
    }

    default void onTracksChanged(EventTime eventTime, Tracks tracks) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    }

    default void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters) {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    /**
     * Takes the flags bare, where the media player passes an AnalyticsListener.Events.
     */
    default void onEvents(Player player, FlagSet events) {
    }
}
