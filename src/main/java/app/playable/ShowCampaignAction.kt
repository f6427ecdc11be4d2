/*
 * Callback whose behaviour is fixed by an action code. Code 0 logs whether the campaign is already
 * shown and then launches showCampaign on the scope V returns for the view model; any other value
 * hides the ad through onHide.
 */
package app.playable

import app.logging.SdkLoggers
import java.util.logging.Level
import kotlinx.coroutines.launch

internal class ShowCampaignAction(private val viewModel: PlayableViewModel, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val log = SdkLoggers.playable
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[Show] Ready to show. Show campaign: ${viewModel.isShown}")
                }
                com.moloco.sdk.internal.publisher.t_2.V(viewModel).launch {
                    viewModel.showCampaign()
                }
            }
            else -> viewModel.onHide()
        }
    }
}
