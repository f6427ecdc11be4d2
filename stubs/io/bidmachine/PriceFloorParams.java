// Stand-in for the BidMachine SDK: the price floors (CPM) that a request bids at.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

public class PriceFloorParams {
    public final List<Double> priceFloors = new ArrayList<>();

    public PriceFloorParams addPriceFloor(double price) {
        priceFloors.add(price);
        return this;
    }

    /**
     * The highest floor, which a filled request pays; 0 with none.
     */
    public double getHighest() {
        double highest = 0.0;
        for (double price : priceFloors) {
            highest = Math.max(highest, price);
        }
        return highest;
    }
}
