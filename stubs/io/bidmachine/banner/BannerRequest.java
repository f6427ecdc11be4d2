// Stand-in for the BidMachine SDK: a banner request, its size and price floors.
package io.bidmachine.banner;

import io.bidmachine.AdRequest;
import io.bidmachine.PriceFloorParams;

public class BannerRequest extends AdRequest {
    public final BannerSize size;
    public final PriceFloorParams priceFloorParams;

    BannerRequest(BannerSize size, PriceFloorParams priceFloorParams) {
        super(size);
        this.size = size;
        this.priceFloorParams = priceFloorParams;
    }

    public static class Builder {
        private BannerSize size = BannerSize.Size_320x50;
        private PriceFloorParams priceFloorParams = new PriceFloorParams();

        public Builder setSize(BannerSize size) {
            this.size = size;
            return this;
        }

        public Builder setPriceFloorParams(PriceFloorParams priceFloorParams) {
            this.priceFloorParams = priceFloorParams;
            return this;
        }

        public BannerRequest build() {
            return new BannerRequest(size, priceFloorParams);
        }
    }
}
