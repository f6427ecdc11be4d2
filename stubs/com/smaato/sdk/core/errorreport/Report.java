// Stand-in for the Smaato SDK's error report: a publisher parameter written as the report's
// "name=value" entry.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.remoteconfig.publisher.Param;

public final class Report {
    private Report() {
    }

    public static Object a(Param param) {
        return param.name + "=" + param.value;
    }
}
