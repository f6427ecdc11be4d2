// Stand-in for the BidMachine SDK: the result of a request's auction, its price (CPM) and creative.
package io.bidmachine.models;

public class AuctionResult {
    private final double price;
    private final String creativeId;

    public AuctionResult(double price, String creativeId) {
        this.price = price;
        this.creativeId = creativeId;
    }

    public double getPrice() {
        return price;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
