// Stand-in for the BidMachine SDK: an ad request, which keeps its response or error, and the log lines that describe it.
package io.bidmachine;

import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public class AdRequest {
    public Object adRequestParameters;
    public r_2 response;
    public BMError error;
    public boolean canceled;
    /** Whether the mediation that this request took part in was won; null until told. */
    public Boolean mediationWon;

    public AdRequest(Object adRequestParameters) {
        this.adRequestParameters = adRequestParameters;
    }

    public void processApiRequestSuccess(r_2 response) {
        this.response = response;
        this.error = null;
    }

    public void processApiRequestFail(BMError error, boolean fromCache) {
        this.error = error;
    }

    public void cancel() {
        canceled = true;
    }

    public void notifyMediationWin() {
        mediationWon = true;
    }

    public void notifyMediationLoss() {
        mediationWon = false;
    }

    public static Object a(String networkName, Double price) {
        return "Network " + networkName + " price " + price;
    }

    public static Object b(BMError error) {
        return "Request failed: " + error;
    }

    public static Object c() {
        return "Request expired";
    }

    public static Object d(NetworkConfig config, String message) {
        return "Network " + config.networkName + ": " + message;
    }

    public static Object e() {
        return "Request started";
    }

    public static Object f(r_2 response) {
        return "Request got response " + response.id;
    }

    public static Object g(AdRequest request, LazyValue message) {
        return "Request " + request.adRequestParameters + " failed: " + message.get();
    }

    public static Object h(AdRequest request, LazyValue message) {
        return "Request " + request.adRequestParameters + " succeeded: " + message.get();
    }

    public static Object i() {
        return "Request canceled";
    }
}
