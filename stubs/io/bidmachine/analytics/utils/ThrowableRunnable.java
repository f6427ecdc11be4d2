// Stand-in for the BidMachine SDK: work that may throw.
package io.bidmachine.analytics.utils;

public interface ThrowableRunnable {
    void run() throws Throwable;
}
