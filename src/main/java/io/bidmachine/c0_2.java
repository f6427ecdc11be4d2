/*
 * Carries one boolean for two uses: get ignores the code and always returns BidMachine.h of the
 * boolean, while invoke picks a player-listener notifier by code.
 */
package io.bidmachine;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

public final class c0_2 implements LazyValue, ListenerSet.Event {

    public final int b;
    public final boolean c;

    public c0_2(boolean value, int type) {
        this.b = type;
        this.c = value;
    }

    @Override
    public Object get() {
        return BidMachine.h(c);
    }

    /**
     * Codes 1 and 2 go to two methods of exoplayer z_2, while code 0 and any other value go to
     * w_2.b. The argument must be a Player.Listener or the cast throws.
     */
    @Override
    public void invoke(Object object) {
        switch (b) {
            case 1:
                io.bidmachine.media3.exoplayer.z_2.o(c, (Player.Listener) object);
                break;
            case 2:
                io.bidmachine.media3.exoplayer.z_2.d(c, (Player.Listener) object);
                break;
            default:
                io.bidmachine.media3.exoplayer.w_2.b(c, (Player.Listener) object);
                break;
        }
    }

}
