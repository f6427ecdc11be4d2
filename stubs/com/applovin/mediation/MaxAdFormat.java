// Stand-in for AppLovin MAX's ad formats (com.applovin.mediation.MaxAdFormat): the banner
// formats with their size in dp, and the full-screen formats.
package com.applovin.mediation;

public final class MaxAdFormat {
    /**
     * Only these four formats exist here; AppLovin MAX also defines MREC, native and others.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0, 0);

    private final String label;
    private final int widthDp;
    private final int heightDp;

    private MaxAdFormat(String label, int widthDp, int heightDp) {
        this.label = label;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public String getLabel() {
        return label;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public int getHeightDp() {
        return heightDp;
    }

    @Override
    public String toString() {
        return label;
    }
}
