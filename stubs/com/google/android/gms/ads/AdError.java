// Stand-in for Google Mobile Ads' error (com.google.android.gms.ads.AdError): the type of a
// full-screen ad's failed show, which no stand-in ad reports.
package com.google.android.gms.ads;

public class AdError {
}
