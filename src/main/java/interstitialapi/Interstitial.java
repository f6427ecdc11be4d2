package interstitialapi;

import impression.ImpressionData;
import io.reactivex.Observable;

/**
 * A loaded full-screen ad as the controllers hold it: its impression, its state stream and its
 * show state.
 */
public interface Interstitial {

    /**
     * The ad's states, from IDLE on; the stream completes once the ad is destroyed.
     */
    Observable<Integer> getStateObservable();

    ImpressionData getImpressionData();

    boolean isReady();

    boolean isShowing();

    boolean isLoading();

    void destroy();
}
