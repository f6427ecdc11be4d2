/*
 * Holds a playable campaign's screen state: on creation it builds the page url from the campaign
 * info and launches an init job. UI state is exposed through a StateFlow, and one-off events
 * through a buffered Channel read as a Flow. Closing is guarded by isFinished, so this class calls
 * campaign.onClosed at most once, whether from showIfReady or onCleared. showIfReady closes only
 * when the playable is rewarded or has started, and then launches an emit job.
 */
package app.playable

import android.net.Uri
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.Campaign
import app.playable.session.PlayableSession
import app.tracking.ResourceTracker
import app.util.SingleRunner
import com.lorrafen.crosspromo.campaign.info.PlayableCampaignInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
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
     * Campaign type 1 marks a rewarded playable, which showIfReady may close even before
     * hasStarted is set.
     */
    var isRewarded = campaign.type == 1

    /**
     * The JVM getter is renamed because the default getter name would clash with getPlayableInfo()
     * below, which has the same JVM signature.
     */
    @get:JvmName("playableInfoValue")
    private val playableInfo: PlayableCampaignInfo
        get() = campaign.info as PlayableCampaignInfo

    fun getPlayableInfo(): PlayableCampaignInfo = playableInfo

    // == State stream
    val stateFlow = MutableStateFlow(PlayableUiState(false, false, null))
    val stateFlowReadOnly: StateFlow<PlayableUiState> = stateFlow

    // == Events stream
    val eventSender = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = eventSender.receiveAsFlow()

    // == Config
    var webViewClient: WebViewClient? = null

    // == Show
    val campaignContent: PlayableCampaignInfo
        get() = playableInfo

    /** The key that the page's own file is served under: the url that the page opens. */
    val loadParams: String
        get() = playableUrl

    val eventChannel: Channel<Any>
        get() = eventSender

    val clickUrlResolver = ClickUrlResolver()
    var session: PlayableSession? = null
    var isShown = false
    var showFailed = false

    fun onHide() = showIfReady()

    suspend fun onCtaClick() = CampaignClickCoroutine(this).invoke()

    /** Shows the playable once its load (running, or started here) has ended. */
    suspend fun showCampaign() = coroutineScope { PlayableObserverJob(this@PlayableViewModel)(this) }

    val playableUrl: String

    init {
        // Each info param is appended as a query parameter through toString; for example, path p
        // with params x=1 becomes p?x=1.
        val builder = Uri.parse(playableInfo.url()).buildUpon()
        playableInfo.params().forEach { (key, value) ->
            builder.appendQueryParameter(key, value.toString())
        }
        playableUrl = builder.build().toString()

        val eventHandler = PlayableEventHandler(this)
        // The init job runs in viewModelScope, so it is cancelled when the model is cleared.
        viewModelScope.launch { PlayableInitJob(this@PlayableViewModel, eventHandler).invoke(this) }
    }

    override fun onCleared() {
        if (!isFinished) {
            campaign.onClosed()
            isFinished = true
        }
    }

    fun showIfReady() {
        // Closes only if rewarded or started, and not yet finished; an unrewarded playable that
        // never started leaves this a no-op.
        if ((isRewarded || hasStarted) && !isFinished) {
            isFinished = true
            campaign.onClosed()

            viewModelScope.launch { EmitCoroutine(this@PlayableViewModel).invoke(this) }
        }
    }
}
