// Stand-in for the Zendesk SDK's error response: why a help desk call failed.
package callbacks;

public class ServiceError {
    private final String reason;

    public ServiceError(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
