/*
 * Turns the error state held in a Flow into a JSON metrics event. Callers fill the public Flow,
 * where setSessionId ignores a null id, and then call build. build derives the event properties
 * through DeviceInfoHolder and AdapterDelegate, names the event after the first error that is set,
 * and wraps everything under Data next to a PartitionKey.
 */
package app.perf;

import app.payload.DeviceInfoHolder;
import metrics.Flow;

import app.support.AdapterDelegate;

import org.json.JSONObject;

import app.sdk.SdkInfoHolder;

public final class PerfMetricsBuilder {

    public final Flow builder;

    public PerfMetricsBuilder() {
        Flow flow = new Flow();
        flow.source = null;
        this.builder = flow;
    }

    /**
     * A null id is ignored, so a value set earlier stays in place.
     */
    public final void setSessionId(String sessionId) {
        if (sessionId != null) {
            builder.sessionId = sessionId;
        }
    }

    public final JSONObject build() {
        try {
            Flow builder = this.builder;
            try {
                AdapterDelegate adapter = new AdapterDelegate(new DeviceInfoHolder(builder));
                JSONObject eventProperties = adapter.buildPayload();
                // Checks the errors in a fixed order and takes the first non-null one: with both
                // adError and bannerError set the name is ae, and with none set it is the empty
                // string.
                String eventName = builder.fetchError != null ? "fe"
                        : builder.adError != null ? "ae"
                        : builder.creativeError != null ? "ce"
                        : builder.bannerError != null ? "be"
                        : builder.initError != null ? "ie"
                        : builder.videoError != null ? "vce"
                        : "";
                JSONObject payload = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("eventSource", "aps_android_sdk");
                data.put("eventTime", System.currentTimeMillis());
                data.put("eventName", eventName);
                data.put("eventCategory", "funnel");
                data.put("eventProperties", eventProperties);
                payload.put("Data", data);
                // eventTime and PartitionKey each read the clock separately, so the two can differ
                // by a millisecond or more.
                payload.put("PartitionKey", System.currentTimeMillis());
                return payload;
            } catch (RuntimeException ex) {
                SdkInfoHolder.log(1, 1, "Error building the perf metrics object from builder", ex);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
