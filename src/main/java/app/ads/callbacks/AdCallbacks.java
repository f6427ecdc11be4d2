/*
 * Callback contract for an ad's lifecycle: clicks, rewards and shows report the load result,
 * errors and show failures pass a LoadError, and interstitial delays pass the request and the
 * delay.
 */
package app.ads.callbacks;

import app.ads.postbid.AdLoadResult;
import adresults.ErrorInfo;
import R4.LoadError;
import adresults.ShowResult;

import app.ads.request.AdRequestParams;

public interface AdCallbacks {
    void onClicked(AdLoadResult loadResult);

    void onDismissed();

    void onError(ErrorInfo errorInfo, LoadError error);

    void onFailed(ShowResult showResult, LoadError error);

    void onInterstitialDelay(AdRequestParams requestData, long delay);

    void onRewarded(AdLoadResult loadResult);

    void onShown(ShowResult showResult, AdLoadResult loadResult);
}
