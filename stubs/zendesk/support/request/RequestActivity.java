// Stand-in for the Zendesk SDK's new-request screen: only its configuration builder is used here
// (the request list screen is where a request is written).
package zendesk.support.request;

public class RequestActivity {
    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }
}
