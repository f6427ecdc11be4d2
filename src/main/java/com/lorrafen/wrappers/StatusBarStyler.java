/*
 * Runnable that sets an activity's status bar color and icon appearance and that EasyUtils posts
 * to the UI thread. It chooses an InsetsController implementation by API level (30 and up, 26 to
 * 29, below 26), each built around a LibraryRegistry over the decor view, and sets lightStatusBars
 * through it. On level 29 and up it then calls WindowApi29.apply on the window. Nothing happens
 * when the window is null.
 */
package com.lorrafen.wrappers;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import version.LibraryRegistry;

import controllers.InsetsController;

import windowapi.WindowApi29;

public final class StatusBarStyler implements Runnable {
    public final Activity activity;
    public final int statusBarColor;
    public final boolean lightStatusBars;

    public StatusBarStyler(Activity activity, boolean lightStatusBars, int statusBarColor) {
        this.activity = activity;
        this.statusBarColor = statusBarColor;
        this.lightStatusBars = lightStatusBars;
    }

    @Override
    public final void run() {
        Window window = this.activity.getWindow();
        if (window != null) {
            int statusbarColor = this.statusBarColor;
            window.setStatusBarColor(statusbarColor);
            // A nonzero color also clears window flag 512; color 0 leaves the flags as they are.
            if (statusbarColor != 0) {
                window.clearFlags(512);
            }

            int apiLevel = Build.VERSION.SDK_INT;
            {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    LibraryRegistry windowInsetsControllerCompat = new LibraryRegistry(decorView);
                    InsetsController coreComponentFactory;
                    // On 30 and up the platform's WindowInsetsController is wrapped and the window
                    // is stored on the field after construction; lower levels pass the window to
                    // the constructor.
                    if (Build.VERSION.SDK_INT >= 30) {
                        coreComponentFactory = new InsetsControllerApi30(window.getInsetsController(), windowInsetsControllerCompat);
                        ((InsetsControllerApi30) coreComponentFactory).window = window;
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        coreComponentFactory = new InsetsControllerApi26(window, windowInsetsControllerCompat);
                    } else {
                        coreComponentFactory = new InsetsControllerLegacy(window, windowInsetsControllerCompat);
                    }

                    coreComponentFactory.setLightStatusBars(lightStatusBars);
                }
                
            }

            // apiLevel was read before the insets block and equals SDK_INT, so this is the same
            // check on the same value.
            if (apiLevel >= 29) {
                WindowApi29.apply(window);
            }
        }

    }
}
