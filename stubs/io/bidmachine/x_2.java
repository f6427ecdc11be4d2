// Stand-in for the BidMachine SDK: the responses received ahead of their requests, taken once each by the request's parameters.
package io.bidmachine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class x_2 {
    private static final x_2 INSTANCE = new x_2();

    private final Map<Object, r_2> responses = new ConcurrentHashMap<>();

    public static x_2 get() {
        return INSTANCE;
    }

    public void put(Object requestParameters, r_2 response) {
        responses.put(requestParameters, response);
    }

    /** The response stored for the parameters, or null; it is removed. */
    public r_2 receive(Object requestParameters) {
        return requestParameters == null ? null : responses.remove(requestParameters);
    }

    public static Object a(r_2 response) {
        return "Stored response " + response.id + " taken";
    }

    public static Object b(r_2 response) {
        return "Stored response " + response.id + " put";
    }

    public static Object c(r_2 response) {
        return "Stored response " + response.id + " expired";
    }
}
