// Stand-in for Play's in-app review (the Play Store can't be had here): the token of one review
// request.
package com.google.android.play.core.review;

public final class ReviewInfo {
    final long requestedAt;

    ReviewInfo(long requestedAt) {
        this.requestedAt = requestedAt;
    }
}
