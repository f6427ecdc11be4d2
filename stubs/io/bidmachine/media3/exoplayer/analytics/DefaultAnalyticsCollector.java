// Stand-in for the media player that the BidMachine SDK bundles: hands each player event to an analytics listener.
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
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import java.util.List;

public final class DefaultAnalyticsCollector {
    public static void A(EventTime t, CueGroup cues, AnalyticsListener l) {
        l.onCues(t, cues);
    }

    public static void c(EventTime t, Metadata metadata, AnalyticsListener l) {
        l.onMetadata(t, metadata);
    }

    public static void i0(EventTime t, List cues, AnalyticsListener l) {
        l.onCues(t, cues);
    }

    public static void k(EventTime t, Player.Commands commands, AnalyticsListener l) {
        l.onAvailableCommandsChanged(t, commands);
    }

    public static void v(EventTime t, VideoSize size, AnalyticsListener l) {
        l.onVideoSizeChanged(t, size);
    }

    public static void q0(EventTime t, PlaybackParameters parameters, AnalyticsListener l) {
        l.onPlaybackParametersChanged(t, parameters);
    }

    public static void Y(EventTime t, Tracks tracks, AnalyticsListener l) {
        l.onTracksChanged(t, tracks);
    }

    public static void n(EventTime t, DeviceInfo deviceInfo, AnalyticsListener l) {
        l.onDeviceInfoChanged(t, deviceInfo);
    }

    public static void f(EventTime t, TrackSelectionParameters parameters, AnalyticsListener l) {
        l.onTrackSelectionParametersChanged(t, parameters);
    }

    public static void c0(EventTime t, AudioAttributes attributes, AnalyticsListener l) {
        l.onAudioAttributesChanged(t, attributes);
    }

    /**
     * Ignores the collector and hands the flags on bare, while the media player first wraps them
     * with the collector's event times in an AnalyticsListener.Events.
     */
    public static void Z(DefaultAnalyticsCollector collector, Player player, AnalyticsListener l, FlagSet flags) {
        l.onEvents(player, flags);
    }
}
