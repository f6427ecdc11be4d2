package app.ads;

import android.content.SharedPreferences;

import emitters.SourceEmitter;
import reactive.Emitter;

/**
 * Passes each changed key, not its new value, to the emitter given at construction.
 */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Emitter callback;

    public PreferenceListener(SourceEmitter emitter) {
        this.callback = emitter;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ((SourceEmitter) this.callback).onNext(str);
    }
}
