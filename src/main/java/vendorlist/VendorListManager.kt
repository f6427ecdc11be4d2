/*
 * Keeps a vendor list stored on the device current and answers questions about it. The init block
 * merges four triggers into refresh(false) calls on the IO pool: a start tick, config emissions,
 * minimum-version changes other than -1, and real region changes. refresh decides whether the list
 * is needed and stale, then claims the RefreshGuard. It loads JSON from the VendorListSource,
 * parses it with Gson and hands it to updateInner. updateInner writes the version facts to the
 * consent store and the JSON to vendor_list.json and memory, and readers such as storedVendorList
 * take the in-memory JSON first, falling back to that file.
 */
package vendorlist

import android.content.Context
import logging.LogConfig as ConfigLogger
import applies.AppliesProvider
import applies.AppliesProvider as AppliesProviderImpl
import applies.Region as AppliesRegion
import com.lorrafen.config.utils.InvalidTypeParserFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.moloco.sdk.internal.publisher.nativead.q_2
import app.util.RefreshGuard
import consent.gdpr.ConsentSettings as BaseConsentSettings
import consent.gdpr.ConsentSettings as ConsentCache
import consent.eprivacy.ConsentType
import consent.gdpr.ConsentSettings as PrivacyConsentSettings
import consent.gdpr.ConsentSettings
import consent.gdpr.ConsentStatus
import consent.gdpr.ConsentSettings as GdprConsentSettings
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import holder.VendorListHolder
import consent.gdpr.ConsentSettings as PreferenceFactory
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.concurrent.withLock

class VendorListManager(
    configs: Observable<Unit>,
    settings: ConsentSettings,
    gdprConsentSettings: ConsentSettings,
    privacyConsentSettings: ConsentCache,
    context: Context,
    configProvider: AppliesProviderImpl,
    vendorListSource: VendorListSourceImpl
) {

    private val settings: VendorListSettings = settings
    private val gdprConsentSettings: GdprConsentSettings = gdprConsentSettings
    private val privacyConsentSettings: PrivacyConsentSettings = privacyConsentSettings
    private val context: Context = context
    private val configProvider: AppliesProvider = configProvider
    private val vendorListSource: VendorListSource = vendorListSource

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(InvalidTypeParserFactory())
        .create()

    // Vendor list holder
    private val vendorListHolder = VendorListHolder()
    /**
     * Shared by every refresh call: its inProgress flag lets only one load run at a time, and
     * later callers get awaitRefresh until release is called.
     */
    private val refreshGuard = RefreshGuard(9)
    /**
     * Emits Unit after each successful update; as a PublishSubject it gives nothing to subscribers
     * that join afterwards.
     */
    private val resultSubject = PublishSubject.create<Unit>()
    private val lock = ReentrantLock()
    /**
     * Holds the vendor count of the last update and replays it to new subscribers.
     */
    private val vendorCountState = BehaviorSubject.create<Int>()
    /**
     * Resolved once, on first use, against the app's files directory; updateInner writes to the
     * same path.
     */
    private val lazyState = lazy { File(this.context.filesDir, "vendor_list.json") }

    init {
        val startCheck = Observable.fromCallable { Unit }.doOnNext {
            if (ConfigLogger.isEnabled) ConfigLogger.logger.log(Level.FINE, "[VendorList] initial check")
        }
        val configsChanged = configs.doOnNext {
            if (ConfigLogger.isEnabled) ConfigLogger.logger.log(Level.FINE, "[VendorList] configs updated")
        }
        // A -1 minimum version is filtered out, so only real minimum values start a refresh.
        val minVersionChanged = configProvider.minVendorListVersion.asObservable()
            .filter { minVersion: Int -> minVersion != -1 }
            .doOnNext {
                if (ConfigLogger.isEnabled) ConfigLogger.logger.log(Level.FINE, "[VendorList] min version changed")
            }
        // Emits only when the applies region differs from the previous one
        val regionChanged = configProvider.regionChanges
            .scan(Pair(false, configProvider.region())) { previous: Pair<Boolean, AppliesRegion>, region: AppliesRegion ->
                Pair(previous.second != region, region)
            }
            .filter { pair: Pair<Boolean, AppliesRegion> -> pair.first }
            .doOnNext {
                if (ConfigLogger.isEnabled) ConfigLogger.logger.log(Level.FINE, "[VendorList] region changed")
            }

        // onErrorComplete turns a failed load into completion, so one error does not end the
        // merged stream and later triggers still refresh. The region scan is seeded with (false,
        // current region): with seed EU and emissions EU then another region, the pairs are
        // (false, EU), which is dropped, and (true, other), which passes.
        Observable.merge(startCheck, configsChanged, minVersionChanged.map { Unit }, regionChanged.map { Unit })
            .flatMapCompletable { refresh(false).onErrorComplete() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The store values and the file are written under the lock, so two updates cannot interleave
     * their writes. The subjects are fed after the lock is released, so their subscribers run
     * without holding it.
     */
    private fun updateInner(
        vendorList: VendorListDto,
        languageRequested: String,
        parsedJson: String
    ) {
        val vendors = vendorList.vendors
        lock.withLock {
            val store = (settings as ConsentSettings).store
            store.getInteger(2, "vendorListSpecification").set(vendorList.specificationVersion)
            store.getInteger(-1, "vendorListVersion").set(vendorList.version)
            (store.preferenceFactory as PreferenceFactory)
                .stringPreference(store.stringPreferenceKey("vendorListLanguage"))
                .set(vendorList.language)
            (store.preferenceFactory as PreferenceFactory)
                .stringPreference(store.stringPreferenceKey("vendorListRequestedLanguage"))
                .set(languageRequested)
            store.getIntegerPreference("vendorsCount").set(vendors.size)
            // The file is written before cachedJson is set, so a failing write throws before the
            // in-memory copy changes.
            File(context.filesDir, "vendor_list.json").writeText(parsedJson)
            vendorListHolder.cachedJson = parsedJson
        }

        val vendorCount = vendors.size
        vendorCountState.onNext(vendorCount)
        resultSubject.onNext(Unit)
    }

    /**
     * Before any update this reads -1, the default passed to getInteger.
     */
    val version: Int
        get() = ((settings as ConsentSettings).store.getInteger(-1, "vendorListVersion").get() as Number).toInt()

    /**
     * True only when all of these hold: the stored spec is at least 3, the version is not -1 and
     * is at least minVendorListVersion, and the value q_2.f1 gives for the context equals the
     * stored requested language. For example, version 150 with minimum 140 passes, but a differing
     * language still makes the list count as stale.
     */
    fun isVendorListUpToDate(): Boolean {
        val store = (settings as ConsentSettings).store
        val validSpec = (store.getInteger(2, "vendorListSpecification").get() as Number).toInt() >= 3
        val validVersion =
            version >= ((configProvider as AppliesProviderImpl).minVendorListVersion.get() as Number).toInt() &&
                    version != -1
        val language = q_2.f1(context)
        val sameLanguage = language == (store.preferenceFactory as PreferenceFactory)
            .stringPreference(store.stringPreferenceKey("vendorListRequestedLanguage"))
            .get()
        return validVersion && validSpec && sameLanguage
    }

    fun isLoaded(): Boolean = hasVendorList()

    /** The settings where the vendor list's facts are kept (spec, version, languages, vendorsCount). */
    val data: ConsentSettings get() = settings as ConsentSettings

    /** The stored vendor list, read from memory or from vendor_list.json on the IO pool. */
    fun storedVendorList(): Single<VendorListDto> =
        Single.fromCallable { parseVendorListJson(vendorListHolder.cachedJson ?: lazyState.value.readText()) }
            .subscribeOn(Schedulers.io())

    /**
     * The spec default of 2 makes a never-updated store fail here; unlike isVendorListUpToDate,
     * this ignores the minimum version and the language.
     */
    fun hasVendorList(): Boolean {
        val specVersion =
            ((settings as ConsentSettings).store.getInteger(2, "vendorListSpecification").get() as Number).toInt()
        return version != -1 && specVersion >= 3
    }

    /**
     * All four createStateInfo flags take acceptAll. If there is no cached JSON and no file,
     * readText throws, and the Single ends with that error.
     */
    fun validateBitLegalPurposes(acceptAll: Boolean): Single<VendorListStateInfo> {
        val cachedJson = Single.fromCallable { vendorListHolder.cachedJson ?: lazyState.value.readText() }
        val parsed = cachedJson.map(this::parseVendorListJson)
        val checked = parsed.map { vendorList: VendorListDto -> vendorList }.subscribeOn(Schedulers.io())
        val stateInfo = checked.map { vendorList: VendorListDto ->
            VendorListStateFactory.createStateInfo(vendorList, acceptAll, acceptAll, acceptAll, acceptAll)
        }
        return stateInfo.map { info: VendorListStateInfo -> info }
    }

    /**
     * resetStorage bypasses only the first skip, which applies when the region is not EU and both
     * consent states are still unknown; an up-to-date list is skipped either way.
     */
    fun refresh(resetStorage: Boolean): Completable {
        val isNotNeeded = (configProvider as AppliesProviderImpl).region() != AppliesRegion.EU &&
                (gdprConsentSettings as BaseConsentSettings).statePreference().get() == ConsentStatus.UNKNOWN
        val isPrivacyUnknown =
            (privacyConsentSettings as BaseConsentSettings).statePreference().get() == ConsentType.UNKNOWN
        val complete = Completable.complete()
        if (isNotNeeded && isPrivacyUnknown && !resetStorage) {
            if (ConfigLogger.isEnabled) {
                ConfigLogger.logger.log(
                    Level.FINE,
                    "[VendorList] vendor list is not needed, ad prefs won't be shown, skipped"
                )
            }
            return complete
        }
        if (isVendorListUpToDate()) {
            if (ConfigLogger.isEnabled) {
                ConfigLogger.logger.log(Level.FINE, "[VendorList] vendor list is already updated, skipped")
            }
            return complete
        }
        val guard = refreshGuard
        // compareAndSet checks and claims the flag in one atomic step, so of two concurrent
        // callers exactly one starts the load and the other gets awaitRefresh.
        if (!(guard.inProgress as AtomicBoolean).compareAndSet(false, true)) {
            if (ConfigLogger.isEnabled) {
                ConfigLogger.logger.log(Level.FINE, "[VendorList] Refresh already in progress, skipped")
            }
            return guard.awaitRefresh()
        }
        if (ConfigLogger.isEnabled) {
            ConfigLogger.logger.log(Level.FINE, "[VendorList] refresh started")
        }
        // The language is read once and used both for the request and as the requested language
        // that updateInner stores, which is what isVendorListUpToDate later compares against.
        val language = q_2.f1(context)
        val request = Single.fromCallable { vendorListSource.loadVendorList(language) }.subscribeOn(Schedulers.io())
        // The raw JSON travels with the parsed list so updateInner can save it unchanged.
        val parsed = request.map { json: String -> parseVendorListJson(json) to json }
        val stored = parsed.doOnSuccess { (vendorList, json): Pair<VendorListDto, String> ->
            updateInner(vendorList, language, json)
        }
        // When it ends, either way, the in-progress flag is cleared and waiting callers go on, so a
        // later refresh can start.
        return stored.doFinally { refreshGuard.release() }.ignoreElement()
    }

    private fun parseVendorListJson(json: String): VendorListDto =
        gson.fromJson(json, VendorListDto::class.java)
}
