// Stand-in for the Smaato SDK's unified bidding: an ad markup for an ad space, valid until
// expiresAt (epoch milliseconds).
package com.smaato.sdk.core.ub;

public final class AdMarkup {
    public final String markup;
    public final String adSpaceId;
    public final long expiresAt;

    public AdMarkup(String markup, String adSpaceId, long expiresAt) {
        this.markup = markup;
        this.adSpaceId = adSpaceId;
        this.expiresAt = expiresAt;
    }
}
