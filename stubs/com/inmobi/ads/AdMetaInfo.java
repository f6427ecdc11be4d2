// Stand-in for the InMobi SDK: what a loaded ad tells about itself, its creative and bid (CPM).
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeID;
    private final double bid;

    public AdMetaInfo(String creativeID, double bid) {
        this.creativeID = creativeID;
        this.bid = bid;
    }

    public String getCreativeID() {
        return creativeID;
    }
}
