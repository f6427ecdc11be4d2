/*
 * Sets up persisted revenue-related values and connects them to session and app lifecycle changes.
 * The constructor builds cacheStore, a long kept in the revenue store's SharedPreferences with
 * default 0, and valueStore, a double with default 0.0. It then hands itself to a session-state
 * collector and a lifecycle subscriber. The flag, ConsentStore, EventHolder and a new
 * ReentrantLock are stored beside them.
 */
package app.ads.events;

import actions.ActionRunner;

import ads.prefs.AdSettings2;
import ads.prefs.SettingsProvider;

import android.content.SharedPreferences;

import app.coroutines.Scopes;
import app.state.DeferredObservable;

import collectors.BufferedFlow;

import com.adjust.sdk.a_2;

import consent.ConsentStore;

import R.AdController2;

import flow.Flow;

import flowtools.Flattening;

import java.util.concurrent.locks.ReentrantLock;

import observables.StateHolder;

import app.ads.LongPreferenceAccessor;
import app.ads.PreferenceStore;

import app.session2.SessionManager;
import app.session2.SessionTracker;

import settings.SessionSettings;

import storage.PersistedValue;
import storage.RevenueStore;

public final class SettingsStore {
    public final PersistedValue cacheStore;
    public final ConsentStore config;
    public final boolean enabled;
    public final ReentrantLock lock;
    public final EventHolder options;
    public final PersistedValue valueStore;

    public SettingsStore(SettingsProvider adSettings, SessionTracker sessionTracker, DeferredObservable appLifecycle, boolean isEnabled, ConsentStore config, EventHolder events) {
        this.enabled = isEnabled;
        this.config = config;
        this.options = events;
        RevenueStore revenueStore = ((AdSettings2) adSettings).revenueStore;
        PreferenceStore preferenceStore = revenueStore.prefs;
        LongPreferenceAccessor longAccessor = LongPreferenceAccessor.INSTANCE;
        StateHolder stateHolder = preferenceStore.state;
        SharedPreferences sharedPreferences = preferenceStore.preferences;
        AdController2 adController2 = new AdController2(sharedPreferences, "CmNu3h55SqVQz8JX", 0L, longAccessor, stateHolder);
        this.cacheStore = new PersistedValue(adController2);
        this.valueStore = revenueStore.createValue("p84bSwyXg8BsjqMX", Double.valueOf(0.0d), new SessionSettings(0));
        // Every field is assigned before this object is passed to SettingsCollector and
        // ActionRunner below, so the fields are set before either callback can run.
        this.lock = new ReentrantLock();
        // The time is stored only once, on the first run.
        if (!this.cacheStore.isSet()) {
            this.cacheStore.set(System.currentTimeMillis());
        }
        Flow observeState = ((SessionManager) sessionTracker).observeState();
        // transformLatest cancels the previous SettingsCollector block whenever a new session
        // state arrives, and the collection runs in Scopes.mainScope.
        Flattening.launchIn(Flattening.transformLatest(new SettingsCollector(this, null), new BufferedFlow(observeState, 11)), Scopes.mainScope);
        ActionRunner actionRunner = new ActionRunner(this, 29);
        // Each lifecycle emission is forwarded to an ActionRunner that holds this store.
        appLifecycle.subscribe(new a_2(10, actionRunner));
    }
}
