/*
 * Lets Unity send the player to the app's store page or show the in-app review prompt, both on
 * UnityPlayer.currentActivity. The store page is tried first with the market scheme and then with
 * the web address. The review prompt is requested asynchronously and launched only if that request
 * succeeds.
 */
package com.lorrafen.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.unity3d.player.UnityPlayer;

public class RateUsHelper {

    private static final String MARKET_APP_DETAILS_ID = "market://details?id=";
    private static final String MARKET_WEB_DETAILS_ID = "https://play.google.com/store/apps/details?id=";

    public static void OpenAppInPlayStore(String appId) {
        Activity activity = UnityPlayer.currentActivity;

        if (!OpenLink(activity, MARKET_APP_DETAILS_ID + appId)) {
            OpenLink(activity, MARKET_WEB_DETAILS_ID + appId);
        }
    }

    private static boolean OpenLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK opens the store in its own task instead of stacking it on the game's activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setData(Uri.parse(link));

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {}

        return false;
    }

    public static void ShowRateUsDialog() {
        final Activity activity = UnityPlayer.currentActivity;
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The listener runs once the request task completes. It keeps the same manager and
        // activity, so the flow launches on the activity the request was made for.
        request.addOnCompleteListener(task -> ShowRateUsDialogOnCompleteListener(task, manager, activity));
    }

    private static void ShowRateUsDialogOnCompleteListener(@NonNull Task<ReviewInfo> task, ReviewManager manager, Activity activity) {
        // A failed request skips the prompt without telling anyone, and the task returned by
        // launchReviewFlow is not observed.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            manager.launchReviewFlow(activity, reviewInfo);
        }
    }
}
