/*
 * Runnable that sets the status or navigation bar of the shared UnityUtils activity to an RGB
 * color. UnityUtils posts it with runOnUiThread because window colors must be changed on the UI
 * thread.
 */
package com.lorrafen.unity;

import android.graphics.Color;

public final class BarColorRunnable implements Runnable {

    public final int kind;
    /**
     * Only the first three entries are read, as red, green and blue; with fewer than three, run
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int[] colors;

    public BarColorRunnable(int[] colors, int kind) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public void run() {
        int red = colors[0];
        int green = colors[1];
        int blue = colors[2];
        // 0 colors the status bar, anything else the navigation bar
        switch (kind) {
            case 0:
                // Color.rgb builds an opaque color, e.g. {255, 0, 0} gives 0xFFFF0000, pure red.
                UnityUtils.activity.getWindow().setStatusBarColor(Color.rgb(red, green, blue));
                return;
            default:
                UnityUtils.activity.getWindow().setNavigationBarColor(Color.rgb(red, green, blue));
                return;
        }
    }
}
