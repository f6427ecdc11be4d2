package app.playable

import android.net.Uri
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.Campaign
import app.tracking.ResourceTracker
import app.util.SingleRunner
import com.lorrafen.crosspromo.campaign.info.PlayableCampaignInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class PlayableViewModel(
    val campaign: Campaign,
    val resourceDownloader: ResourceDownloader,
    val tracker: ResourceTracker
) : ViewModel() {
    // == State
    var isPendingUpdate = false
        internal set

    var hasStarted = false
    private var isFinished = false

    // Lets only one load run at a time
    val loadRunner = SingleRunner()

    /**
     * True only for campaign type 1, which lets showIfReady close without waiting for hasStarted.
     */
    private var isRewarded = campaign.type == 1

    /**
     * Throws a cast exception if campaign.info is not a PlayableCampaignInfo, so even construction
     * fails.
     */
    private val playableInfo: PlayableCampaignInfo
        get() = campaign.info as PlayableCampaignInfo

    fun getPlayableInfo(): PlayableCampaignInfo = playableInfo

    // == State stream
    val stateFlow = MutableStateFlow(PlayableState(false, false, null))
    val stateFlowReadOnly: StateFlow<PlayableState> = stateFlow

    // == Events stream
    val eventSender = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = eventSender.receiveAsFlow()

    // == Config
    var webViewClient: WebViewClient? = null

    val playableUrl: String

    init {
        val builder = Uri.parse(playableInfo.url()).buildUpon()
        // Each param is appended via toString: with params {a=1, b=true} the url gains
        // ?a=1&b=true.
        playableInfo.params().forEach { (key, value) ->
            builder.appendQueryParameter(key, value.toString())
        }
        playableUrl = builder.build().toString()

        val eventHandler = PlayableEventHandler(this)
        // Runs in viewModelScope, so this job is cancelled when the view model is cleared.
        viewModelScope.launch { PlayableInitJob(this@PlayableViewModel, eventHandler).invoke(this) }
    }

    override fun onCleared() {
        // isFinished keeps onClosed from firing again after showIfReady already closed the
        // campaign.
        if (!isFinished) {
            campaign.onClosed()
            isFinished = true
        }
    }

    fun showIfReady() {
        if (isRewarded || hasStarted) {
            isFinished = true
            campaign.onClosed()

            viewModelScope.launch { PlayableCloseJob(this@PlayableViewModel).invoke(this) }
        }
    }
}
