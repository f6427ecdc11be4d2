/*
 * Logging hooks for the steps of an interstitial ad; each takes the ad unit id except logReset,
 * which takes none.
 */
package app.ads.interstitial;

public interface InterstitialEvents {
    void logClicked(String adUnitId);

    void logClosed(String adUnitId);

    void logFailed(String adUnitId);

    void logLoaded(String adUnitId);

    void logRequested(String adUnitId);

    void logReset();

    void logShown(String adUnitId);

    void logSkipped(String adUnitId);
}
