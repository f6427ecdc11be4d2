// Stand-in for the Smaato SDK's function type that may throw.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T value) throws Exception;
}
