/*
 * Holds an integer code and two untyped arguments, and implements several callback interfaces so
 * that one object can be handed to lazy values, runnables, listener-set events, track-info
 * factories and device-info listeners. Each interface method switches on the code and passes the
 * two stored arguments, cast to the target's parameter types, to a static method of another class.
 * Which constructor is used decides whether the String lands in c or d. The code is fixed at
 * construction and must match the interface method that will be called, because unmatched codes
 * fall to a default branch with different casts.
 */
package io.bidmachine;

import android.content.Context;

import com.explorestack.protobuf.MessageOrBuilder;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.analytics.utils.Supplier;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.net.URLConnection;
import java.util.List;

import net.pubnative.lite.sdk.HyBid;

/**
 * Shared callback that forwards to the static target selected by {@link #b}.
 */
public final class a_2
        implements
        LazyValue,
        ThrowableRunnable,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        DefaultTrackSelector.TrackInfo.Factory,
        net.pubnative.lite.sdk.DeviceInfo.Listener {

    /**
     * Dispatch code. The explicit cases are 0 to 8 in get, 9 in run, 12 to 21 except 17 in invoke,
     * and 23 in create; any other value takes that method's default branch.
     */
    public final int b;
    /**
     * First argument; its expected type depends on the code, and it always holds the String when
     * the object is built with the second constructor.
     */
    public final Object c;
    /**
     * Second argument. Targets differ in parameter order, so some cases pass d before c, as case 1
     * in get does.
     */
    public final Object d;

    /**
     * Stores the arguments in order: firstArg goes to c and secondArg to d.
     */
    public a_2(int type, Object firstArg, Object secondArg) {
        this.b = type;
        this.c = firstArg;
        this.d = secondArg;
    }

    /**
     * Code 23 passes d as the Parameters and c as a String. Every other code takes the default,
     * which treats c as the Parameters and d as an int array, so the two forms keep their
     * Parameters in opposite fields.
     */
    @Override
    public List create(
            int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        switch (this.b) {
            case 23:
                return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.d, (String) this.c, rendererIndex, trackGroup, formatSupport);
            default:
                return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) this.c, (int[]) this.d, rendererIndex, trackGroup, formatSupport);
        }
    }

    /**
     * Any code outside 0 to 8 reaches the default, which casts c to io.bidmachine.displays.d_2 and
     * d to BMError; non-null fields of another type make that cast throw ClassCastException.
     */
    @Override
    public Object get() {
        switch (this.b) {
            case 0:
                return AdRequest.a((String) this.c, (Double) this.d);
            case 1:
                return AdRequest.d((NetworkConfig) this.d, (String) this.c);
            case 2:
                return p_2.g((p_2) this.c, (r_2) this.d);
            case 3:
                return ApiRequest.a((Throwable) this.c, (URLConnection) this.d);
            case 4:
                return BidMachine.b((String) this.c, (List) this.d);
            case 5:
                return BidMachineAd.a((BidMachineAd) this.d, (String) this.c);
            case 6:
                return D1_2.a((String) this.c, (MessageOrBuilder) this.d);
            case 7:
                return GAMLoader.e((NetworkAdUnit) this.c, (InternalGAMAd) this.d);
            case 8:
                return io.bidmachine.ads.networks.gam_dynamic.E_2.d((io.bidmachine.ads.networks.gam_dynamic.E_2) this.d, (String) this.c);
            default:
                return io.bidmachine.displays.d_2.c((io.bidmachine.displays.d_2) this.c, (BMError) this.d);
        }
    }

    /**
     * The argument is the listener being notified, while the stored EventTime in c and the payload
     * in d are reused unchanged. Code 17 and any code outside 12 to 21 take the default, which
     * expects an AudioAttributes payload.
     */
    @Override
    public void invoke(Object object) {
        switch (this.b) {
            case 12:
                DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) this.c, (CueGroup) this.d, (AnalyticsListener) object);
                break;
            case 13:
                DefaultAnalyticsCollector.c((AnalyticsListener.EventTime) this.c, (Metadata) this.d, (AnalyticsListener) object);
                break;
            case 14:
                DefaultAnalyticsCollector.i0((AnalyticsListener.EventTime) this.c, (List) this.d, (AnalyticsListener) object);
                break;
            case 15:
                DefaultAnalyticsCollector.k((AnalyticsListener.EventTime) this.c, (Player.Commands) this.d, (AnalyticsListener) object);
                break;
            case 16:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) this.c, (VideoSize) this.d, (AnalyticsListener) object);
                break;
            case 18:
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) this.c, (PlaybackParameters) this.d, (AnalyticsListener) object);
                break;
            case 19:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.c, (Tracks) this.d, (AnalyticsListener) object);
                break;
            case 20:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.c, (io.bidmachine.media3.common.DeviceInfo) this.d, (AnalyticsListener) object);
                break;
            case 21:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.c, (TrackSelectionParameters) this.d, (AnalyticsListener) object);
                break;
            default:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.c, (AudioAttributes) this.d, (AnalyticsListener) object);
                break;
        }
    }

    /**
     * Puts the String into c and the object into d, the reverse of the parameter order. This
     * matches cases such as 1, 5, 8 and 23, which cast c to String and d to the other type.
     */
    public a_2(int type, Object object, String str) {
        this.b = type;
        this.d = object;
        this.c = str;
    }

    /**
     * Ignores the code: always forwards c as the collector and d as the Player, together with the
     * listener and the flag set.
     */
    @Override
    public void invoke(Object object, FlagSet flagSet) {
        DefaultAnalyticsCollector.Z((DefaultAnalyticsCollector) this.c, (Player) this.d, (AnalyticsListener) object, flagSet);
    }

    /**
     * Ignores the code and hands the String in c and the listener in d to HyBid.b.
     */
    @Override
    public void onInfoLoaded() {
        HyBid.b((String) this.c, (HyBid.InitialisationListener) this.d);
    }

    /**
     * Code 9 treats c as an io.bidmachine.analytics.service.a_2 instance, and any other code
     * treats it as a Supplier; both branches pass d as the Context.
     */
    @Override
    public void run() {
        switch (this.b) {
            case 9:
                io.bidmachine.analytics.service.a_2.a((io.bidmachine.analytics.service.a_2) this.c, (Context) this.d);
                break;
            default:
                io.bidmachine.analytics.service.c_2.b((Supplier) this.c, (Context) this.d);
                break;
        }
    }
}
