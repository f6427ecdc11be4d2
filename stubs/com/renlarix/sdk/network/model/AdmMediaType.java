// Stand-in for the RenlaRix ad SDK: the media type of an ad's markup.
package com.renlarix.sdk.network.model;

public enum AdmMediaType {
    HTML,
    VAST
}
