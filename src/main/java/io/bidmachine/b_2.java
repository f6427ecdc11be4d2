/*
 * Lazy value over an AdRequest and another LazyValue: code 0 calls AdRequest.h and any other code
 * calls AdRequest.g, each receiving both stored objects unchanged on every get.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class b_2 implements LazyValue {

    public final int b;
    public final AdRequest c;
    public final LazyValue d;

    public b_2(AdRequest request, LazyValue fallback, int type) {
        this.b = type;
        this.c = request;
        this.d = fallback;
    }

    @Override
    public Object get() {
        switch (b) {
            case 0:
                return AdRequest.h(c, d);
            default:
                return AdRequest.g(c, d);
        }
    }
}
