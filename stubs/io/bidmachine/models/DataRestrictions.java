// Stand-in for the BidMachine SDK: what the user's consent lets the SDK send.
package io.bidmachine.models;

public final class DataRestrictions {
    public final boolean canSendUserInfo;

    public DataRestrictions(boolean canSendUserInfo) {
        this.canSendUserInfo = canSendUserInfo;
    }
}
