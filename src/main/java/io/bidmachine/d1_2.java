/*
 * Forwards each shared-preferences change, with its preferences object and key, to updateMapper on
 * the e1_2 instance given at construction.
 */
package io.bidmachine;

import android.content.SharedPreferences;

public final class d1_2 implements SharedPreferences.OnSharedPreferenceChangeListener {

    final e1_2 this$0;

    public d1_2(e1_2 outer) {
        this.this$0 = outer;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        this.this$0.updateMapper(sharedPreferences, key);
    }

}
