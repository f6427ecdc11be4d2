/*
 * Wraps one SharedPreferences instance, handing out typed Preference objects per key and a single
 * change stream of keys.
 */
package app.ads;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import preferences.Preference;

public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final Observable<String> state;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        Observable<String> changes = Observable.create(new PreferenceFlowSource(sharedPreferences));
        new AtomicReference<>();
        // share lets all subscribers use one upstream subscription, so a single listener is
        // registered while anyone subscribes and removed once the last subscriber disposes.
        this.state = changes.share();
    }

    /**
     * A flag, false until it is set.
     */
    public Preference<Boolean> getBoolean(String key) {
        return new Preference<>(preferences, key, false, BooleanPreferenceAccessor.INSTANCE);
    }

    /**
     * A value stored in the form that accessor reads and writes.
     */
    public <T> Preference<T> getObject(String key, T defaultValue, PreferenceAccessor accessor) {
        return new Preference<>(preferences, key, defaultValue, accessor);
    }
}
