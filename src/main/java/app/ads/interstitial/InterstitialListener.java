/*
 * Marker type for an AdListener of interstitial ads; it adds no methods.
 */
package app.ads.interstitial;

import listeners.AdListener;

public interface InterstitialListener extends AdListener {
}
