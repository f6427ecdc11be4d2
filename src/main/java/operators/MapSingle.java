/*
 * A Single that wraps its source on each subscription and passes on the mapper's result instead of
 * the value.
 */
package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The source's value, turned by the mapper.
 */
public final class MapSingle extends Single<Object> {
    private final SingleSource<Object> source;
    private final Function<Object, Object> mapper;

    public MapSingle(SingleSource<Object> source, Function<Object, Object> mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        // If the mapper throws or returns null, RxJava's map sends the observer an error.
        Single.wrap(source).map(mapper).subscribe(observer);
    }
}
