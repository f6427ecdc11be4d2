// Stand-in for AppLovin MAX's loaded ad (com.applovin.mediation.MaxAd): the unit, format and
// network it was loaded for, its revenue and the waterfall that filled it. Nothing is fetched.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();

    MaxAdWaterfallInfo getWaterfall();
}
