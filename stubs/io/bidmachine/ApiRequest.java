// Stand-in for the BidMachine SDK: a log line for a failed connection.
package io.bidmachine;

import java.net.URLConnection;

public final class ApiRequest {
    public static Object a(Throwable error, URLConnection connection) {
        return "Request to " + (connection == null ? null : connection.getURL()) + " failed: " + error;
    }
}
