package options;

import app.adapters.StateStore;
import app.signals.SignalWriter;
import consent.ConsentStore;
import logging.AdLogger;

/**
 * What an interstitial presenter is built with: its state store, the consent settings, its logger
 * and its signal tracker.
 */
public final class InterstitialOptions {
    public final StateStore store;
    public final ConsentStore settings;
    public final AdLogger logger;
    public final SignalWriter tracker;

    public InterstitialOptions(StateStore store, ConsentStore settings, AdLogger logger, SignalWriter tracker) {
        this.store = store;
        this.settings = settings;
        this.logger = logger;
        this.tracker = tracker;
    }
}
