// Stand-in for the media player that the BidMachine SDK bundles: picks the tracks of a group that the renderer handles.
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.TrackGroup;
import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    /** The format support value of a track that a renderer handles. */
    public static final int FORMAT_HANDLED = 4;

    public static final class Parameters {
        public final String preferredLanguage;

        public Parameters(String preferredLanguage) {
            this.preferredLanguage = preferredLanguage;
        }
    }

    public static final class TrackInfo {
        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** The handled tracks of a text group, for the selected language. */
    public static List e(Parameters parameters, String selectedLanguage, int rendererIndex, TrackGroup group, int[] formatSupport) {
        return handled(group, formatSupport);
    }

    /** The handled tracks of a video group. */
    public static List f(Parameters parameters, int[] mixedMimeTypeSupport, int rendererIndex, TrackGroup group, int[] formatSupport) {
        return handled(group, formatSupport);
    }

    private static List handled(TrackGroup group, int[] formatSupport) {
        List<Integer> tracks = new ArrayList<>();
        for (int i = 0; i < group.length && i < formatSupport.length; i++) {
            if ((formatSupport[i] & 7) == FORMAT_HANDLED) {
                tracks.add(i);
            }
        }
        return tracks;
    }
}
