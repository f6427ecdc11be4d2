// Stand-in for the BidMachine SDK: a value handed on when asked for.
package io.bidmachine.analytics.utils;

public interface Supplier<T> {
    T get();
}
