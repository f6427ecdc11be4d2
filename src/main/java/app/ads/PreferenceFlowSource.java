/*
 * Turns SharedPreferences change callbacks into an RxJava stream of changed keys: each subscribe
 * creates its own listener forwarding keys to the emitter, and disposing the subscription
 * unregisters exactly that listener.
 */
package app.ads;

import android.content.SharedPreferences;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.disposables.CancellableDisposable;

public final class PreferenceFlowSource implements ObservableOnSubscribe<String> {
    public final SharedPreferences preferences;

    public PreferenceFlowSource(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        PreferenceListener preferenceListener = new PreferenceListener(emitter);
        ListenerRegistration listenerRegistration = new ListenerRegistration(this, preferenceListener);
        CancellableDisposable disposable = new CancellableDisposable(listenerRegistration);
        emitter.setDisposable(disposable);
        // Registration is the last step, after the emitter already holds the disposable that
        // removes this listener.
        this.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }
}
