package recovery;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The source's value; on an error, the value that valueSupplier gives for it, or the fixed value
 * when there is no supplier.
 */
public final class FallbackSingle extends Single<Object> {
    private final SingleSource<Object> source;
    private final Function<Throwable, Object> valueSupplier;
    private final Object value;

    public FallbackSingle(SingleSource<Object> source, Function<Throwable, Object> valueSupplier, Object value, int kind) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Function<Throwable, Object> supplier = valueSupplier != null ? valueSupplier : error -> value;
        Single.wrap(source).onErrorReturn(supplier).subscribe(observer);
    }
}
