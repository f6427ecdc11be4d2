// Stand-in for Google Mobile Ads' own adapter class (com.google.ads.mediation.admob.AdMobAdapter),
// the key under which AdMob's request extras are given.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
