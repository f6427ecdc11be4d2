/*
 * A Single that wraps its source on each subscription and hands the value to the consumer before
 * the observer gets it.
 */
package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/**
 * The source's value, handed to the consumer before it goes on.
 */
public final class DoOnSuccessSingle extends Single<Object> {
    private final SingleSource<Object> source;
    private final Consumer<Object> onSuccess;

    public DoOnSuccessSingle(SingleSource<Object> source, Consumer<Object> onSuccess, int kind) {
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        // RxJava's doOnSuccess runs the consumer first; if it throws, the observer gets that
        // error, not the value.
        Single.wrap(source).doOnSuccess(onSuccess).subscribe(observer);
    }
}
