/*
 * Coordinates SDK config loading for a session. loadConfig launches at most one ConfigLoadBlock
 * job in the loading scope. requestConfigUpdate is guarded by session, identification, throttle
 * and atomic-flag checks; it asks the loader for config, signals configFlow, then passes the
 * loaded or stored ads config to updateCrossPromoConfig, which may launch a CrossPromo job. Both
 * job handles are read and replaced under configMutex, and cancelJobs stops them. createMappedFlow
 * turns config signals into mapped, de-duplicated values.
 */
package app.session

import ads.AdsConfig
import app.sdk.SdkOptions
import android.content.Context
import android.os.SystemClock
import config.CrossPromoPreferences
import config.CrossPromoStorage
import config.LoadedConfigResult
import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logs.Logs
import request.RequestParams
import scope.Scopes
import sdkconfig.SdkConfigOptions

/**
 * Handles SDK config loading and storing
 */
internal class SdkConfigManager(
    context: Context
) : SdkConfigProvider, CrossPromoConfigProvider {

    /**
     * Dependencies are resolved lazily on first value access, so constructing the manager does not
     * create them.
     */
    private val sessionProvider = lazy { Provider.getSessionManager() }
    internal val identificationInfo = lazy { Provider.getIdentificationManager() }
    private val storageProvider = lazy { Provider.getStorageProvider(context) }
    private val storage = lazy { Provider.getCrossPromoStorage(context) }
    private val appInfoProvider = lazy { Provider.getAppInfoProvider(context) }
    /**
     * The loader receives this manager, and requestConfigUpdate reads its lastRequestTime for the
     * ten-second throttle.
     */
    private val configLoader = lazy { Provider.getConfigLoader(context, this) }

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the signal,
     * and collectors that subscribe later miss earlier updates.
     */
    private val configFlow = MutableSharedFlow<Unit>(0)

    /**
     * Emits each time the config was updated
     */
    val configFlowView: SharedFlow<Unit> = configFlow
    val crossPromoPrefs = CrossPromoPreferences(context)

    /**
     * Passed as-is to requestConfig and may still be null at that point.
     */
    internal var requestParams: RequestParams? = null
    internal var identificationFinished = false
    /**
     * SessionStartJob resets this on a new session; once it is true, non-forced updates are
     * rejected.
     */
    internal var configUpdated = false
    private var configJob: Job? = null
    private var crossPromoJob: Job? = null

    // Prevents config and CrossPromo jobs from being started in parallel
    private val configMutex = Mutex()
    /**
     * Kept apart from the mutex so requestConfigUpdate can reject a concurrent load without
     * suspending; it is cleared on both success and failure.
     */
    private val configLoading = AtomicBoolean(false)


    /**
     * Started during construction; because this is the last property, every field above is set
     * before InitBlock receives this.
     */
    private val initJob = Scopes.sessionScope.launch(block = InitBlock(this))

    fun getStorage(): CrossPromoStorage = storage.value

    /**
     * Each collector gets its own ConfigFlowBlock flow, mapLatest cancels an unfinished mapping
     * when a newer signal arrives, and distinctUntilChanged drops repeated equal results.
     */
    override fun createMappedFlow(mapper: ConfigMapper): Flow<Any?> =
        flow(ConfigFlowBlock(this))
            .mapLatest(MappedBlock(this, mapper))
            .distinctUntilChanged()

    /**
     * Holding configMutex keeps this from interleaving with code that installs a new job, and
     * nulling the handles lets the next request launch a fresh job.
     */
    internal suspend fun cancelJobs() {
        configMutex.withLock {
            configJob?.cancel()
            crossPromoJob?.cancel()
            configJob = null
            crossPromoJob = null
        }
    }

    internal suspend fun requestConfigUpdate(force: Boolean): Serializable {
        val logger = Logs.sdk
        if (logger.enabled) {
            logger.logger.log(Level.FINE, "Request config update. force: $force")
        }
        // Rejections are thrown as IllegalStateException, and only a cancelled coroutine returns
        // false.
        if (!sessionProvider.value.isSessionActive()) throw IllegalStateException("Session is not active. Ignore")
        if (!identificationFinished) throw IllegalStateException("Identification is not finished. Ignore")
        if (!coroutineContext.isActive) {
            if (logger.enabled) {
                logger.logger.log(Level.CONFIG, "Config coroutine cancelled. Ignore")
            }
            return false
        }
        val loader = configLoader
        if (!force) {
            if (configUpdated) throw IllegalStateException("Config already was updated on this session. Ignore")
            // Example: a last request at 5000 ms and a current time of 12000 ms give 7000, which
            // is under 10000, so the request is rejected. The message always reports 10s, not the
            // elapsed time.
            val duration = SystemClock.elapsedRealtime() - loader.value.lastRequestTime
            if (duration < 10000L) {
                val timeSinceLastUpdate = TimeUnit.MILLISECONDS.toSeconds(10000L)
                throw IllegalStateException("Config request was send less than ${timeSinceLastUpdate}s ago. Ignore")
            }
        }
        // Atomic check-and-set means only one of two concurrent callers proceeds, and the other
        // throws.
        if (!configLoading.compareAndSet(
                false,
                true
            )) throw IllegalStateException("Config already loading. Ignore")
        if (logger.enabled) {
            logger.logger.log(Level.INFO, "Requesting config")
        }

        return runCatching {
            val result = loader.value.requestConfig(requestParams)
            // Set before the emit, so collectors resumed by it already see configUpdated as true.
            configUpdated = true
            configFlow.emit(Unit)
            // When the result is not a LoadedConfigResult, CrossPromo is driven by the ads config
            // last saved in storage instead.
            val adsConfig = if (result is LoadedConfigResult) {
                result.config
            } else {
                getStorage().load()
            }
            updateCrossPromoConfig(adsConfig)
            // Cleared before result.value(), so a throw from value() still reaches getOrElse,
            // which clears the flag again.
            configLoading.set(false)
            result.value()
        }.getOrElse { th ->
            configLoading.set(false)
            val errorLogger = Logs.sdk
            if (errorLogger.enabled) {
                errorLogger.logger.log(Level.SEVERE, "Config update failed: " + th.message)
            }
            // Rethrown after cleanup so callers see the original failure, including a
            // cancellation, which runCatching also catches.
            throw th
        }
    }

    suspend fun loadConfig(force: Boolean) {
        configMutex.withLock {
            val job = configJob
            // A finished or cancelled job is replaced, and only an active one blocks a new launch.
            if (job != null && job.isActive) {
                val logger = Logs.sdk
                if (logger.enabled) {
                    logger.logger.log(Level.CONFIG, "Config already loading. Ignore")
                }
                return
            }
            configJob = Scopes.loadingScope.launch(block = ConfigLoadBlock(this, force))
        }
    }

    suspend fun updateCrossPromoConfig(
        config: AdsConfig?
    ) {
        val logger = Logs.sdk
        if (logger.enabled) {
            logger.logger.log(Level.FINE, "Request CrossPromo config update")
        }
        val crossPromoConfig = config?.settings?.crossPromo
        // A missing config, settings or crossPromo section counts as enabled for both flags.
        val crossPromoEnabled = crossPromoConfig?.enabled ?: true
        val endCardPromoEnabled = crossPromoConfig?.endCardEnabled ?: true
        crossPromoPrefs.endCardPromoEnabled = endCardPromoEnabled
        if (!crossPromoEnabled) {
            if (logger.enabled) {
                logger.logger.log(Level.CONFIG, "CrossPromo disabled in Ads config. Clear cache")
            }
            // When CrossPromo is disabled, an empty JSON object is saved in place of the cache,
            // and the session check and job launch are skipped.
            getStorage().save("", "{}")
            return
        }
        // The end-card preference is already stored even when this check stops here.
        if (!sessionProvider.value.isSessionActive()) {
            if (logger.enabled) {
                logger.logger.log(Level.CONFIG, "Session is not active. Ignore")
            }
            return
        }
        configMutex.withLock {
            val job = crossPromoJob
            // Returning inside withLock still releases the mutex, because withLock unlocks in a
            // finally block.
            if (job == null || !job.isActive) {
                crossPromoJob = Scopes.loadingScope.launch(block = CrossPromoLoadBlock(this))
                return
            }
            val lockedLogger = Logs.sdk
            if (lockedLogger.enabled) {
                lockedLogger.logger.log(Level.CONFIG, "CrossPromo config already loading. Ignore")
            }
        }
    }

    companion object {
        /** The SDK's default options, made on first use. */
        val DEFAULT_OPTIONS = SdkConfigOptions(::SdkOptions)
    }
}
