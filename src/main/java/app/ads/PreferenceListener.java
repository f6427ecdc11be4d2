/*
 * Forwards the key of every changed preference to an RxJava emitter via onNext, ignoring which
 * SharedPreferences instance reported the change.
 */
package app.ads;

import android.content.SharedPreferences;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Emitter<String> callback;

    public PreferenceListener(ObservableEmitter<String> emitter) {
        this.callback = emitter;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        this.callback.onNext(str);
    }
}
