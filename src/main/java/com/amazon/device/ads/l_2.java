package com.amazon.device.ads;

import android.view.Window;
import android.view.WindowManager;

import com.lorrafen.unity.UnityUtils;

/**
 * Window changes for UnityUtils, run on the UI thread: 3 restores the default status bar color,
 * 4 lets the window draw the system bars' backgrounds, 5 restores the default navigation bar
 * color.
 */
public final class l_2 implements Runnable {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Window window = UnityUtils.activity.getWindow();
        switch (kind) {
            case 3:
                window.setStatusBarColor(UnityUtils.defaultStatusBarColor);
                return;
            case 4:
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                return;
            default:
                window.setNavigationBarColor(UnityUtils.defaultNavBarColor);
        }
    }
}
