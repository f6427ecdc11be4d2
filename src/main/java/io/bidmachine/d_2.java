/*
 * Lazy value over one r_2 that routes by code: 0 goes to AdRequest.f, 1 to 6 to static methods of
 * r_2, 7 to 14 to p_2, and 15, 16 and every other code to x_2.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class d_2 implements LazyValue {

    public final int b;
    public final r_2 c;

    public d_2(r_2 response, int type) {
        this.b = type;
        this.c = response;
    }

    /**
     * Each get call invokes the target again. Nothing is cached here, so repeated calls repeat
     * whatever work the target does.
     */
    @Override
    public Object get() {
        switch (b) {
            case 0:
                return AdRequest.f(c);
            case 1:
                return r_2.f(c);
            case 2:
                return r_2.d(c);
            case 3:
                return r_2.b(c);
            case 4:
                return r_2.g(c);
            case 5:
                return r_2.a(c);
            case 6:
                return r_2.e(c);
            case 7:
                return p_2.b(c);
            case 8:
                return p_2.l(c);
            case 9:
                return p_2.a(c);
            case 10:
                return p_2.f(c);
            case 11:
                return p_2.d(c);
            case 12:
                return p_2.m(c);
            case 13:
                return p_2.j(c);
            case 14:
                return p_2.c(c);
            case 15:
                return x_2.b(c);
            case 16:
                return x_2.c(c);
            // Negative codes and codes above 16 all land here.
            default:
                return x_2.a(c);
        }
    }
}
