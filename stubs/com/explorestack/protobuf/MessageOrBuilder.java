// Stand-in for the protobuf runtime that the BidMachine SDK bundles: a message.
package com.explorestack.protobuf;

public interface MessageOrBuilder {
}
