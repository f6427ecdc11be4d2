package app.ads;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Observable;
import streams.CreatedStream;
import streams.PublishedStream;
import streams.SharedStream;

/**
 * state emits the keys of changed preferences in the wrapped SharedPreferences, taken from a
 * PreferenceFlowSource.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final SharedStream state;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        CreatedStream changes = Observable.create(new PreferenceFlowSource(sharedPreferences));
        new AtomicReference<>();
        this.state = new SharedStream(new PublishedStream(changes));
    }
}
