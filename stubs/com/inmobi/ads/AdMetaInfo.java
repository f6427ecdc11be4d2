// Stand-in for the InMobi SDK: what a loaded ad tells about itself, its creative.
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeID;

    public AdMetaInfo(String creativeID) {
        this.creativeID = creativeID;
    }

    public String getCreativeID() {
        return creativeID;
    }
}
