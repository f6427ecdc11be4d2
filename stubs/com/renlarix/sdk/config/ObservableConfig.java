// Stand-in for the RenlaRix ad SDK: the remote config that an ad error comes with (nothing is fetched).
package com.renlarix.sdk.config;

public final class ObservableConfig {
}
