// Stand-in for the BidMachine SDK: a value made only when it is asked for (a log message, for one).
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
