// Stand-in for the Smaato SDK's predicate type.
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T value);
}
