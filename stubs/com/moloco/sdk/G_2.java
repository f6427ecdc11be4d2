// Stand-in for the Moloco SDK's native ad type of a native ad unit.
package com.moloco.sdk;

public enum G_2 {
    UNKNOWN_TYPE,
    IMAGE,
    VIDEO,
    LOGO
}
