/*
 * Receives calls from the playable's JavaScript and forwards them to the PlayableViewModel. Close
 * hides the ad, CTA starts click handling in a coroutine, and reward notifies the campaign's
 * listener and marks the view model rewarded. Each log call is guarded by isEnabled, so a message
 * is only built when logging is on.
 */
package app.playable

import android.webkit.JavascriptInterface
import app.campaign.reward.RewardListener
import app.logging.SdkLoggers
import java.util.logging.Level
import kotlinx.coroutines.launch

internal class JsBridge(private val viewModel: PlayableViewModel) {
    @JavascriptInterface
    fun closeClick() {
        val log = SdkLoggers.playable
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "Handling close button click from JS")
        }
        viewModel.onHide()
    }

    @JavascriptInterface
    fun ctaClick() {
        val log = SdkLoggers.playable
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "Handling CTA click from JS")
        }
        // onCtaClick runs inside a coroutine launched on the scope V returns for the view model,
        // so this JavaScript call returns without waiting for it.
        com.moloco.sdk.internal.publisher.t_2.V(viewModel).launch {
            viewModel.onCtaClick()
        }
    }

    @JavascriptInterface
    fun getReward() {
        val log = SdkLoggers.playable
        val logger = log.logger
        if (log.isEnabled) {
            logger.log(Level.FINE, "Handling reward from JS")
        }
        // Only a campaign of type 2 reaches the listener, and a reward object that is not a
        // RewardListener is skipped silently by the safe cast.
        viewModel.campaign.let {
            // type 2 is a rewarded campaign
            if (it.type != 2) {
                if (log.isEnabled) {
                    logger.log(Level.SEVERE, "Can't reward a non-rewarded campaign")
                }
            } else {
                if (log.isEnabled) {
                    logger.log(Level.CONFIG, "Campaign reward received")
                }
                (it.reward as? RewardListener)?.onReward()
            }
        }
        viewModel.isRewarded = true
    }
}
