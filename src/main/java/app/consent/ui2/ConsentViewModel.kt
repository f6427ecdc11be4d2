package app.consent.ui2

import analytics.EventBuilder
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.moloco.sdk.internal.publisher.nativead.q_2
import app.consent3.ConsentManager
import app.device.info.DeviceInfo2 as DeviceInfo
import app.text.ResourceProvider
import applies.AppliesProvider
import ccpa.CcpaStatus
import cleanup.AppCleanupManager
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_ads_privacy_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_opt_out_privacy_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_privacy_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_tcf_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_terms_url
import logging.LogConfig
import navigation.NavigatorHolder as ConsentNavigator
import app.analytics.AdPrefsAnalytics as ConsentLogger
import identification.Identification
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ConsentScreenType
import navigation.ConsentSettingsType
import navigation.LinkTarget
import navigation.OpenActivity
import okhttp3.internal.toNonNegativeInt
import ui.base.BaseViewModel

class ConsentViewModel(
    val url: String,
    val identification: Identification,
    val consentManager: ConsentManager,
    val appliesProvider: AppliesProvider,
    private val openSupportAction: () -> Unit,
    private val logger: ConsentLogger,
    val resourceProvider: ResourceProvider,
    private val cleanupManager: AppCleanupManager,
    val deviceInfo: DeviceInfo,
    navigator: ConsentNavigator,
    val openMode: ConsentScreenType
) : BaseViewModel(navigator) {

    //region LiveData
    private val titleInput = MutableLiveData(NOT_EMPTY_TITLE)
    /**
     * Starts as a single space (NOT_EMPTY_TITLE) so the title is never empty.
     */
    val title: LiveData<String> = titleInput

    /**
     * Starts as InitialState; only handleError replaces it, with an ErrorState.
     */
    private val errorInput = MutableLiveData<BaseErrorState>(InitialState)
    val error: LiveData<BaseErrorState> = errorInput

    private val navigationInput = MutableLiveData<PolicyLinkNavigation>()
    val navigation: LiveData<PolicyLinkNavigation> = navigationInput

    private val closeInput = MutableLiveData<Unit>()
    val close: LiveData<Unit> = closeInput
    //endregion

    //region navigation
    private var dataDeletionPending = false

    /**
     * Whatever job is stored here is cancelled by handleError before the error is shown.
     */
    var job: Job? = null

    init {
        // The request is prepared on Dispatchers.Default, and the assignment runs back in
        // viewModelScope, which uses the main dispatcher, so setting value directly is allowed.
        viewModelScope.launch {
            navigationInput.value = withContext(Dispatchers.Default) { prepareRequest(this@ConsentViewModel) }
        }
    }

    // Closing is held back while a user data deletion is in progress.
    override fun navigateIfResumed() {
        // While a deletion is pending, the close request is dropped, not queued.
        if (!dataDeletionPending) {
            closeInput.postValue(Unit)
        }
    }

    fun dismissNow() {
        // Calls the base implementation directly, so it skips the dataDeletionPending guard in the
        // override above.
        super.navigateIfResumed()
    }

    fun handleError(statusCode: Int) {
        job?.cancel()
        val log = LogConfig.log
        if (log.enabled) {
            log.logger.log(Level.INFO, "onError received: $statusCode")
        }
        // The same no-connection title and message are shown for every status code; the code only
        // reaches the log.
        errorInput.value = ErrorState(
            resourceProvider.getString(R.string.consent_error_no_connection_title),
            resourceProvider.getString(R.string.consent_error_no_connection_message)
        )
    }

    fun dismissAnyway() {
        super.navigateIfResumed()
    }

    fun dismissIfAllowed() {
        // Same guard as the override, but it goes to the base navigation instead of posting to
        // close.
        if (!dataDeletionPending) {
            super.navigateIfResumed()
        }
    }

    fun handleDeepLink(url: String): Boolean {
        val uri = Uri.parse(url)

        if ("action" == uri.scheme) {
            if (!uri.host.isNullOrEmpty()) {
                when (uri.host) {
                    "open" -> {
                        val titleParameter = uri.getQueryParameter("title")
                        titleInput.value = if (titleParameter.isNullOrEmpty()) NOT_EMPTY_TITLE else titleParameter
                    }

                    "support" -> {
                        dismissNow()
                        openSupportAction.invoke()
                    }

                    "update-ccpa-settings" -> {
                        val status = uri.getQueryParameter("status")
                        // Only status "on" counts as a rejection; "off", any other value or a
                        // missing status is stored as ACCEPTED.
                        val ccpaStatus = if ("on" == status) CcpaStatus.REJECTED else CcpaStatus.ACCEPTED
                        consentManager.module.consentController.adsStore.ccpaStatus = ccpaStatus
                        // Only the NEW_LINK mode closes the screen once CCPA is updated.
                        if (openMode == ConsentScreenType.NEW_LINK) {
                            super.navigateIfResumed()
                        }
                    }

                    "event" -> {
                        val event = uri.getQueryParameter("name")!!

                        if ("gdpr_settings_delete_yes" == event) {
                            // A missing or unparseable "screen" becomes 0, so only an explicit
                            // screen=2 marks a deletion as pending; "gdpr_settings_oops" clears it
                            // again.
                            if (2 == uri.getQueryParameter("screen").toNonNegativeInt(0)) {
                                dataDeletionPending = true
                            }
                        } else if ("gdpr_settings_oops" == event) {
                            dataDeletionPending = false
                        }

                        // Every query parameter is copied, "name" included; a repeated key keeps
                        // only its first value, because getQueryParameter returns the first one.
                        val parameters = LinkedHashMap<String, String>()
                        for (key in uri.queryParameterNames) {
                            val value = uri.getQueryParameter(key)!!

                            parameters[key] = value
                        }

                        val builder = EventBuilder(event.toString())
                        for ((key, value) in parameters) {
                            if (key != "name") {
                                builder.putParam(value, key)
                            }
                        }
                        // The logger's shared parameters are added after the page's own
                        // parameters, just before the event is sent.
                        logger.commonParams.addTo(builder)
                        q_2.M1(builder.build(), logger.tracker)
                    }
                    "open-gdpr-settings" -> {
                        if (resumed) {
                            resumed = false
                            navigator.navigator.openAdsPreferences(ConsentSettingsType.DEFAULT)
                        }
                    }

                    "delete-user-data" -> {
                        val targetUrl = uri.getQueryParameter("url")!!

                        // The flag is set before the background work starts, so closing stays
                        // blocked throughout. Nothing in this branch clears it again.
                        dataDeletionPending = true
                        viewModelScope.launch {
                            withContext(Dispatchers.IO) { BackgroundTask(this@ConsentViewModel).run() }
                            // runCatching swallows any failure from opening the target, so
                            // clearing the application user data always runs after BackgroundTask.
                            runCatching {
                                if (resumed) {
                                    resumed = false
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    navigator.navigator.handleEvent(OpenActivity(intent))
                                }
                            }
                            cleanupManager.activityManager.clearApplicationUserData()
                        }
                    }

                    "goto" -> {
                        val titleParameter = uri.getQueryParameter("url")!!

                        if (resumed) {
                            resumed = false

                            // The url is checked against five known link targets in a fixed order;
                            // the first match supplies a localized title. For example, a url equal
                            // to open_terms_url.url opens with the terms title, and any unknown
                            // url opens with an empty title.
                            var urlLink: LinkTarget? = open_privacy_url
                            if (titleParameter != urlLink?.url) {
                                urlLink = open_terms_url
                                if (titleParameter != urlLink.url) {
                                    urlLink = open_ads_privacy_url
                                    if (titleParameter != urlLink.url) {
                                        urlLink = open_opt_out_privacy_url
                                        if (titleParameter != urlLink.url) {
                                            urlLink = open_tcf_url
                                            if (titleParameter != urlLink.url) {
                                                urlLink = null
                                            }
                                        }
                                    }
                                }
                            }

                            if (urlLink != null) {
                                val titleText = resourceProvider.getString(urlLink.titleResId)
                                navigator.navigator.openUrl(titleText, urlLink.url)
                            } else {
                                navigator.navigator.openUrl("", titleParameter) //Generic web page
                            }
                        }
                    }
                }

                return true
            }
        }

        return false
    }
    //endregion

    companion object {
        /**
         * A space rather than "" keeps the title non-empty, both at start and when "open" carries
         * no title.
         */
        private const val NOT_EMPTY_TITLE = " "
    }
}
