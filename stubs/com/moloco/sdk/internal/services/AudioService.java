// Stand-in for the Moloco SDK's audio service: the device's AudioManager.
package com.moloco.sdk.internal.services;

import android.content.Context;
import android.media.AudioManager;

public final class AudioService {
    private final AudioManager audioManager;

    public AudioService(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }
}
