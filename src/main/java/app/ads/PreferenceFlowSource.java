package app.ads;

import android.content.SharedPreferences;

import disposables.CancellableDisposable;
import emitters.SourceEmitter;
import helpers.DisposableSupport;
import reactive.EmitterSource;

public final class PreferenceFlowSource implements EmitterSource {
    public final SharedPreferences preferences;

    public PreferenceFlowSource(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public final void subscribe(SourceEmitter emitter) {
        PreferenceListener preferenceListener = new PreferenceListener(emitter);
        ListenerRegistration listenerRegistration = new ListenerRegistration(this, preferenceListener);
        CancellableDisposable disposable = new CancellableDisposable(listenerRegistration);
        switch (emitter.mode) {
            case 0:
                DisposableSupport.setDisposable(emitter, disposable);
                break;
            default:
                DisposableSupport.setDisposable(emitter, disposable);
                break;
        }
        // Registration comes last. Changes are emitted only from here on, and current values are
        // not replayed.
        this.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }
}
