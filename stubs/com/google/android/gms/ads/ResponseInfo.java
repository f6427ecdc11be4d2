// Stand-in for Google Mobile Ads' response info (com.google.android.gms.ads.ResponseInfo): the id of
// the response that filled an ad, made for each load.
package com.google.android.gms.ads;

import java.util.UUID;

public final class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();

    public String getResponseId() {
        return responseId;
    }
}
