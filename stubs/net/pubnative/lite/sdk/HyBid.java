// Stand-in for the HyBid SDK: its initialisation with an app token (nothing is fetched).
package net.pubnative.lite.sdk;

public final class HyBid {
    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }

    public static String appToken;

    public static void b(String token, InitialisationListener listener) {
        appToken = token;
        if (listener != null) {
            listener.onInitialisationFinished(true);
        }
    }
}
