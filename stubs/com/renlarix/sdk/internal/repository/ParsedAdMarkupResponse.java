// Stand-in for the RenlaRix ad SDK: an ad response's markup, as parsed.
package com.renlarix.sdk.internal.repository;

import com.renlarix.sdk.network.model.AdmMediaType;

public final class ParsedAdMarkupResponse {
    public final String markup;
    public final AdmMediaType mediaType;

    public ParsedAdMarkupResponse(String markup, AdmMediaType mediaType) {
        this.markup = markup;
        this.mediaType = mediaType;
    }
}
