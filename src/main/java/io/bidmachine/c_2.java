/*
 * Wraps a single BMError and hands it to static methods chosen by code, either as a lazy value or
 * as an action run against an AdProcessCallback.
 */
package io.bidmachine;

import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class c_2 implements LazyValue, Executable {

    public final int b;
    public final BMError c;

    public c_2(int type, BMError error) {
        this.b = type;
        this.c = error;
    }

    /**
     * Codes 0, 1 and 3 are explicit; code 2 and anything else reach w0_2.b.
     */
    @Override
    public Object get() {
        switch (this.b) {
            case 0:
                return AdRequest.b(this.c);
            case 1:
                return p_2.e(this.c);
            case 3:
                return p_2.h(this.c);
            default:
                return w0_2.b(this.c);
        }
    }

    /**
     * Only code 2 calls p_2.i; codes 0, 1, 3 and all others call p_2.k.
     */
    @Override
    public void execute(Object object) {
        switch (this.b) {
            case 2:
                p_2.i(this.c, (AdProcessCallback) object);
                break;
            default:
                p_2.k(this.c, (AdProcessCallback) object);
                break;
        }
    }
}
