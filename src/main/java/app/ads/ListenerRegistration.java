/*
 * Undo action for one preference-change subscription: cancel unregisters the listener it was given
 * from the SharedPreferences held by the PreferenceFlowSource that created it, ending that
 * subscriber's key stream.
 */
package app.ads;

import android.content.SharedPreferences;

import io.reactivex.functions.Cancellable;

public final class ListenerRegistration implements Cancellable {
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;
    public final PreferenceFlowSource preferences;

    public ListenerRegistration(PreferenceFlowSource preferenceFlowSource, PreferenceListener preferenceListener) {
        this.preferences = preferenceFlowSource;
        this.listener = preferenceListener;
    }

    @Override
    public final void cancel() {
        this.preferences.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
