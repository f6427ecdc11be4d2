// Stand-in for AppLovin MAX's SDK settings (com.applovin.sdk.AppLovinSdkSettings): the advertising
// ids of the devices that get test ads, kept in memory.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkSettings {

    private volatile List<String> testDeviceAdvertisingIds = new ArrayList<>();

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceAdvertisingIds = new ArrayList<>(ids);
    }
}
