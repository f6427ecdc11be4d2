// Stand-in for the RenlaRix ad SDK: the callback that an ad's error reaches.
package com.renlarix.sdk.utils;

import com.renlarix.sdk.AdError;
import com.renlarix.sdk.config.ObservableConfig;

public interface AdErrorCallback {
    void onError(AdError adError, ObservableConfig observableConfig);
}
