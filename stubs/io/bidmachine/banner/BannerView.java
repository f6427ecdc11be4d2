// Stand-in for the BidMachine SDK's banner view. Its ad is a plain placeholder that fills it (a
// dark panel with the word "Ad"); load answers the listener on the main looper with an auction
// result at the request's highest floor, and a click on the view reaches the listener. Nothing
// is fetched.
package io.bidmachine.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.bidmachine.models.AuctionResult;

public class BannerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerListener listener;
    private AuctionResult auctionResult;

    public BannerView(Context context) {
        super(context);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    public void load(final BannerRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                auctionResult = new AuctionResult(request.priceFloorParams.getHighest(), "bidmachine-" + request.size.name());
                setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setTextColor(Color.WHITE);
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked(BannerView.this);
                    }
                });
                if (listener != null) {
                    listener.onAdLoaded(BannerView.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
