/*
 * A Single that wraps its source on each subscription and fails when no value or error comes
 * within the given time.
 */
package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.util.concurrent.TimeUnit;

/**
 * The source's value, or a TimeoutException when none comes within the time.
 */
public final class TimeoutSingle extends Single<Object> {
    private final SingleSource<Object> source;
    private final long time;
    private final TimeUnit unit;

    public TimeoutSingle(SingleSource<Object> source, long time, TimeUnit unit) {
        this.source = source;
        this.time = time;
        this.unit = unit;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        // Without a scheduler, RxJava's timeout waits on the computation scheduler; on expiry it
        // disposes the source and signals a TimeoutException.
        Single.wrap(source).timeout(time, unit).subscribe(observer);
    }
}
