package com.lorrafen.modules.unity

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import async.AsyncChain
import com.lorrafen.unity.JavaMessageHandler
import com.moloco.sdk.internal.publisher.nativead.q_2
import java.util.logging.Level
import app.support.AdapterDelegate
import modulelog.ModuleLoggers
import org.json.JSONException
import scheduling.ComputationScheduler
import statusbar.StatusBarCommand
import unitybridge.Flattening

/**
 * Unity entry point
 */
@Suppress("unused")
object UnityPlugin {

    /**
     * Get extern version
     */
    @Suppress("FunctionName")
    @JvmStatic
    fun GetModuleVersion(): String {
        return "4.27.3"
    }

    /**
     * Init extern
     * @param params JSON with init params
     * @param handler for handling messages to Unity
     */
    @Suppress("FunctionName")
    @JvmStatic
    fun UnityInit(params: String, handler: JavaMessageHandler) {
        val initParams = AdapterDelegate
            .fromJson(params, "couldn't parse init params")

        // The logging level changes only when "logs" is present and non-null; otherwise the
        // current level is kept.
        if (initParams.hasValue("logs")) {
            // A malformed "logs" value turns logging off
            val logsEnabled = try {
                (initParams.target as org.json.JSONObject).getBoolean("logs")
            } catch (e: JSONException) {
                initParams.toString()
                false
            }
            ModuleLoggers.logger.setLevel(if (logsEnabled) Level.ALL else Level.OFF)
        }
        // The message handler is replaced on every call.
        Flattening.messageHandler = handler
        // Handler() binds to the looper of the thread making the first call; later calls keep that
        // handler.
        if (Flattening.handler == null) {
            Flattening.handler = Handler()
        }
    }

    /**
     * Returns the current volume of the given stream
     * Return -1 if no audio manager is available
     *
     */
    @Suppress("unused")
    @JvmStatic
    fun getStreamVolume(streamType: Int): Int {
        // A null result from g1() or a missing audio service both yield -1.
        val audioManager = q_2.g1()
            ?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.getStreamVolume(streamType) ?: -1
    }

    /**
     * Returns whether the given stream is muted
     * Return false if no audio manager is available
     *
     */
    @Suppress("unused")
    @JvmStatic
    fun isStreamMute(streamType: Int): Boolean {
        // Same lookup as getStreamVolume; either missing piece yields false.
        val audioManager = q_2.g1()
            ?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.isStreamMute(streamType) ?: false
    }

    /**
     * Hides the status bar at runtime.
     */
    @Suppress("unused")
    @JvmStatic
    fun HideStatusBar() {
        // Runs on the computation scheduler, so this call returns before the command executes.
        AsyncChain(StatusBarCommand(3), 1)
            .subscribeOn(ComputationScheduler.get())
            .start()
    }

    /**
     * Shows the status bar at runtime.
     */
    @Suppress("unused")
    @JvmStatic
    fun ShowStatusBar() {
        AsyncChain(StatusBarCommand(4), 1)
            .subscribeOn(ComputationScheduler.get())
            .start()
    }
}
