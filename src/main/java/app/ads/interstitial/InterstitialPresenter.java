/*
 * Presenter for interstitial ads that forwards every AdEvent unchanged to the wrapped listener.
 * Its settings, store, logger and tracker come from InterstitialOptions, and the same store is
 * also handed to BasePresenter.
 */
package app.ads.interstitial;

import adevents.AdEvent;

import app.adapters.StateStore;

import app.signals.SignalWriter;

import consent.ConsentStore;

import listeners.AdListener;
import listeners.BaseAdListener;

import logging.AdLogger;

import options.InterstitialOptions;

import presenters.BasePresenter;

public final class InterstitialPresenter extends BasePresenter implements InterstitialListener {
    public final AdListener delegate;
    public final AdLogger logger;
    public final ConsentStore settings;
    public final StateStore store;
    public final SignalWriter tracker;
    /**
     * It is mutable and the constructor does not set it, so it starts at 0.
     */
    public long timestamp;

    public InterstitialPresenter(BaseAdListener adListener, InterstitialOptions params) {
        super(params.store);
        this.delegate = adListener;
        this.settings = params.settings;
        this.store = params.store;
        this.logger = params.logger;
        this.tracker = params.tracker;
    }

    @Override
    public final void onEvent(AdEvent event) {
        this.delegate.onEvent(event);
    }
}
