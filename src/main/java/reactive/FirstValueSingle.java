/*
 * Adapts either a stored preference or an observable into one Single, chosen at construction;
 * subscribing, blocking reads and timeouts all go through that Single.
 */
package reactive;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.util.concurrent.TimeUnit;

import operators.TimeoutSingle;

import preferences.Preference;

/**
 * The first value of a source: the value that a stored preference holds now, or the first item of
 * an observable source.
 */
public final class FirstValueSingle implements SingleSource<Object> {
    private final Single<Object> single;

    @SuppressWarnings("unchecked")
    public FirstValueSingle(Object source) {
        if (source instanceof Preference) {
            Preference<Object> preference = (Preference<Object>) source;
            // fromCallable defers the read, so each subscription gets the preference's value at
            // that moment, not at construction.
            single = Single.fromCallable(preference::get);
        } else {
            // Any other source is cast to ObservableSource; an empty one ends in a
            // NoSuchElementException through firstOrError.
            single = Observable.wrap((ObservableSource<Object>) source).firstOrError();
        }
    }

    @Override
    public void subscribe(SingleObserver<? super Object> observer) {
        single.subscribe(observer);
    }

    public Object blockingGet() {
        // Blocks the calling thread until the value or error arrives.
        return single.blockingGet();
    }

    public TimeoutSingle timeout(long time, TimeUnit unit) {
        return new TimeoutSingle(this, time, unit);
    }
}
