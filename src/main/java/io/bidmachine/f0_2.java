/*
 * Tracks the activity lifecycle: starting or resuming an activity records it as the top activity,
 * and resume and pause each queue an IndexedTask on a background thread. The static methods a and
 * b resume or pause the shared SessionManager session. Every handler and both static helpers catch
 * Throwable and discard it, so a failure never propagates into the lifecycle dispatch.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tasks.IndexedTask;

import io.bidmachine.core.Utils;

public final class f0_2 implements Application.ActivityLifecycleCallbacks {

    // Accessor constructor; the marker argument is unused.
    public f0_2(e0_2 marker) {
        this();
    }

    private f0_2() {
    }

    public static void a() {
        _lambda$onActivityResumed$0();
    }

    public static void b() {
        _lambda$onActivityPaused$1();
    }

    private static void _lambda$onActivityResumed$0() {
        try {
            SessionManager.get().resume();
        } catch (Throwable ignored) {
        }
    }

    private static void _lambda$onActivityPaused$1() {
        try {
            SessionManager.get().pause();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    /**
     * The activity is recorded on start as well as on resume, so it is set before it reaches the
     * foreground. Stopping or destroying it does not clear it.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            g0_2.setTopActivity(activity);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            g0_2.setTopActivity(activity);
            Utils.onBackgroundThread(new IndexedTask(17));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            Utils.onBackgroundThread(new IndexedTask(18));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

}
