/*
 * Lazily produces a value from a stored Boolean: code 0 calls BidMachine.c and any other code
 * calls BidMachine.g, each with the same Boolean, which may be null.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class b0_2 implements LazyValue {

    public final int b;
    public final Boolean c;

    public b0_2(Boolean value, int type) {
        this.b = type;
        this.c = value;
    }

    @Override
    public Object get() {
        switch (b) {
            case 0:
                return BidMachine.c(c);
            default:
                return BidMachine.g(c);
        }
    }
}
