// Stand-in for the Ogury ad SDK's internals: an ad's loaded state, which q5_2 marks as expired.
package com.ogury.ad.internal;

public final class c_2 {
    public boolean expired;
}
