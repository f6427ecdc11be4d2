package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class e_2 implements Runnable {

    final AdRequest this$0;

    public e_2(AdRequest adRequest) {
        this.this$0 = adRequest;
    }

    @Override
    public void run() {
        // Only a null result takes the timeout path. Any non-null response counts as success.
        final r_2 response = x_2.get().receive(this$0.adRequestParameters);
        if (response != null) {
            this$0.processApiRequestSuccess(response);
        } else {
            // No response arrived in time: report a timeout and cancel the request
            this$0.processApiRequestFail(BMError.TimeoutError, false);
            // Cancel runs after the failure is reported, so listeners see the timeout first.
            this$0.cancel();
        }
    }

}
