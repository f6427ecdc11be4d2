// Stand-in for a merged class of outside code: the Smaato SDK's remote-config URL builder, whose
// fields a to f hold the six endpoint URLs (null until set). The decompiled popup menu of the
// messaging code uses the same open fields a to e for its parts.
package androidx.appcompat.widget;

import org.json.JSONObject;

public final class z_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public z_2() {
    }

    /** Reads the URLs present in the config's "urls" section; kind is the merged class's code. */
    public z_2(JSONObject urls, int kind) {
        a = urls.optString("somaApi", null);
        b = urls.optString("violationsAggregator", null);
        c = urls.optString("somaUb", null);
        d = urls.optString("publisherConfiguration", null);
        e = urls.optString("publisherConfigurationLog", null);
        f = urls.optString("eventLog", null);
    }
}
