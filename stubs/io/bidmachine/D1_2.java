// Stand-in for the BidMachine SDK: a log line for a request message.
package io.bidmachine;

import com.explorestack.protobuf.MessageOrBuilder;

public final class D1_2 {
    public static Object a(String name, MessageOrBuilder message) {
        return name + ": " + message;
    }
}
