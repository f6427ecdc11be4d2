/*
 * Builds the PlayableViewModel for one campaign. It takes the controller from the ControllerHolder
 * singleton, casts it to the extended controller API, and wires a ResourceDownloader over its
 * cache repository and an ImageProvider for the context, plus its tracker.
 */
package app.playable

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.campaign.Campaign
import app.core.ControllerHolder
import app.screen.ImageProvider
import com.lorrafen.crosspromo.controller.CrossPromoControllerApiExt

@Suppress("UNCHECKED_CAST")
internal class PlayableViewModelFactory(
    private val context: Context,
    private val campaign: Campaign
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val controller = (ControllerHolder.instance as ControllerHolder).controller as CrossPromoControllerApiExt

        val downloader = ResourceDownloader(controller.cacheRepository, ImageProvider(context))
        val viewModel = PlayableViewModel(campaign, downloader, controller.tracker)

        return viewModel as T
    }
}
