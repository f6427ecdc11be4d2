/*
 * Turns a remote ad configuration into one AdsConfigImpl that covers every ad network and format
 * the app uses. MediationConfigMapper creates one mapper object per network or format along with
 * the instance. Its map method runs them in a fixed order over the same input. The network
 * sections come first because the banner, interstitial and rewarded sections read two of their
 * results: the MAX session settings, collected into maxConfigs, and the per-network configs,
 * collected into adNetworks by network value. A missing or disabled remote config still produces a
 * full result built from defaults.
 */
package app.mediation

import app.ads.gam.GoogleAdManagerConfig as AdapterInfo
import adaptermapper.AdapterBannerMapper
import adaptermapper.AdapterInterstitialMapper
import adaptermapper.AdapterRewardedMapper
import app.timeouts.AdCacheModule
import adcache.BannerDefaults
import adcache.CacheSettingsMapper
import adcache.RewardedDefaults
import R.AdController2
import ads.AdMobConfigImpl
import adunit.NativeBannerAdUnitConfig as InneractiveConfig
import admobmapper.AdMobBannerMapper
import admobmapper.AdMobInterstitialMapper
import admobmapper.AdMobNativeMapper
import admobmapper.AdMobRewardedMapper
import adnetwork.AdNetworkCompanion
import adtype.AdSlotConfig
import app.ads.config.AdsConfigImpl
import adunit.AdUnitMapper
import app.analytics2.AnalyticsConfigImpl
import androidx.fragment.app.x0_2
import auction.AuctionConfig
import auctionmapper.AuctionConfigMapper
import app.ads.banner.config.BannerConfig
import bannerconfig.BannerPosition
import bannerconfig.BannerPositionConfig
import bannermapper.BannerMapper
import app.ads.unity.UnityConfig as BidInfo
import com.lorrafen.ads.AdNetwork
import configmapper.ConfigMapper
import configutil.AdapterMapperHolder
import configutil.ConfigValues
import configutil.Flow
import configutil.FormatMappers
import enums.IntEnums
import app.ads.ironsource.IronSourceConfig as InterstitialInfo
import interstitialmapper.InterstitialMapper
import app.ads.amazon.AmazonConfig as MediationInfo
import mediationresult.MediationResultInfo
import mediator.MediatorConfig
import mediatorconfig.MediatorConfigs
import mediatormapper.InterstitialMediatorMapper
import mediatormapper.RewardedMediatorMapper
import app.ads.pubnative.PubNativeConfig as NativeInfo
import nativemapper.NativeMapper
import config.AdConfig as AdNetworkConfig
import networkmapper.NetworkMapper
import ads.config.InneractiveConfig as PrivacyInfo
import primarymapping.PrimaryMapper
import privacymapper.PrivacyMapper
import remoteconfig.RemoteConfig
import remoteconfig.RemoteInput
import app.ads.bidmachine.BidMachineConfig as RendererInfo
import renderermapper.RendererMapper
import app.ads.rewarded.config.RewardedConfig
import T5.BiddingSettings
import app.ads.inmobi.InMobiConfig as RewardedInfo
import rewardedmapper.RewardedMapper
import session.BannerSettings
import session.InterstitialSettings
import app.ads.max.MaxConfig as SessionSettings
import secondarymapping.SecondaryMapper
import sessionmapper.SessionMapper
import sorting.StepComparator
import app.ads.testing.TestingConfig
import text.StringChecks
import timeout.TimeoutHolder
import java.util.concurrent.TimeUnit

/**
 * Each call to map reads only its argument and the mapper fields below, and nothing computed
 * during one call is kept on the instance.
 */
class MediationConfigMapper : ConfigMapper {

    val sessionMapper = SessionMapper()
    /**
     * The format slots get concrete AdMob mappers here, and map casts each one back to that type,
     * so putting another mapper type in a slot makes map throw ClassCastException.
     */
    val formatMappers = FormatMappers().apply {
        banner = AdMobBannerMapper(AdSlotConfig.BANNER)
        nativeAd = AdMobNativeMapper()
        interstitial = AdMobInterstitialMapper(AdSlotConfig.INTERSTITIAL)
        rewarded = AdMobRewardedMapper(AdSlotConfig.REWARDED)
    }
    val networkMapper = NetworkMapper()
    /**
     * map casts the banner, interstitial and rewarded slots of this holder to RendererMapper, so a
     * slot holding any other type throws ClassCastException there.
     */
    val rendererMappers = AdapterMapperHolder()
    val bannerMapper = BannerMapper()
    val interstitialMapper = InterstitialMapper()
    val rewardedMapper = RewardedMapper()
    val nativeMapper = NativeMapper()
    /**
     * map casts these slots to AdapterBannerMapper, AdapterInterstitialMapper and
     * AdapterRewardedMapper, so those must be the types the slots hold.
     */
    val adapterMappers = AdapterMapperHolder(null)
    val privacyMapper = PrivacyMapper()
    val mediatorSettings = AdCacheModule()
    /**
     * Builds the whole interstitial config in a single call from map; the five slots set in apply
     * receive mapper objects once, at construction.
     */
    val parameterMapper = AdController2(0, 0).apply {
        logger = InterstitialMediatorMapper()
        session = AuctionConfigMapper(1)
        providers = CacheSettingsMapper()
        store = PrimaryMapper()
        calendar = SecondaryMapper()
    }
    /**
     * Supplies the auction and mediator mappers for the rewarded section, which map casts to
     * AuctionConfigMapper and RewardedMediatorMapper.
     */
    val timingMapper = Flow()
    val bidMapper = TimeoutHolder(21)
    val consentMapper = TimeoutHolder(25)
    /**
     * Replaces any mediator name that is absent or not recognised, serves as the key that picks
     * the MAX session settings out of maxConfigs, and is passed to the interstitial and rewarded
     * mediator mapping.
     */
    val defaultNetwork = AdNetwork.APPLOVIN_MAX

    /**
     * Every mapper below receives remote, which is null when the config is disabled, so each must
     * accept a null config and fall back to its own defaults.
     */
    override fun map(input: RemoteInput?): AdsConfigImpl {
        // A null input or a null config is replaced by an empty RemoteConfig, so every section below
        // falls back to its defaults.
        val remoteConfig = input?.config ?: RemoteConfig()
        // An absent enabled flag counts as enabled; a false flag is still reported in the result,
        // but every section is then built as if no config had arrived.
        val isEnabled = ConfigValues.asBoolean(true, remoteConfig.enabled)
        // A disabled config is treated as missing everywhere below
        val remote = remoteConfig.takeIf { isEnabled }

        // Mediators declared for the banner, interstitial and rewarded formats
        val networks = listOf(
            remote?.banner?.mediator?.network,
            remote?.interstitial?.mediator?.network,
            remote?.rewarded?.mediator?.network
        ).mapNotNull { networkString ->
            networkString?.let { AdNetworkCompanion.fromValue(it) } ?: defaultNetwork
        }.toSet()
        // Unset or unknown names become defaultNetwork in the mapping above, so the set is never
        // empty and keeps insertion order, making its first entry the banner's mediator; e.g.
        // banner unset and interstitial naming another network gives APPLOVIN_MAX first.
        val mediatorNetwork = networks.firstOrNull() ?: defaultNetwork
        // Because a missing mediator counts as APPLOVIN_MAX, this is false only when all three
        // formats name some other recognised network.
        val hasMax = networks.contains(AdNetwork.APPLOVIN_MAX)

        val bannerMaxSettings = remote?.networks?.max?.settings
        val bannerAdUnitId = bannerMaxSettings?.bannerAdUnitId
        val loadingAdUnitId = bannerMaxSettings?.loadingAdUnitId ?: ""
        val touchesLimit = bannerMaxSettings?.touchesLimit ?: 0
        val periodSec = bannerMaxSettings?.periodSec ?: 1800L
        val bannerEnabled = StringChecks.isPresent(bannerAdUnitId)
        // Loading needs an ad unit id plus a nonzero touch limit and period; an unset touch limit
        // becomes 0 and turns loading off, while an unset period becomes 1800 and does not block
        // it.
        val loadingEnabled = StringChecks.isPresent(loadingAdUnitId) && touchesLimit != 0 && periodSec != 0L
        val bannerSettings = BannerSettings(
            bannerEnabled,
            bannerAdUnitId ?: "",
            loadingEnabled,
            loadingAdUnitId,
            touchesLimit,
            periodSec,
            bannerMaxSettings?.loadingPlacements ?: emptyMap()
        )

        val interstitialMaxSettings = remote?.networks?.max?.settings
        val interstitialAdUnitId = interstitialMaxSettings?.interstitialAdUnitId
        val interstitialHosts = interstitialMaxSettings?.interstitialHosts
        val interstitialEnabled = StringChecks.isPresent(interstitialAdUnitId)
        val interstitialSettings = InterstitialSettings(
            interstitialAdUnitId ?: "",
            interstitialHosts ?: emptyMap(),
            interstitialEnabled
        )

        val rewardedMaxSettings = remote?.networks?.max?.settings
        val rewardedAdUnitId = rewardedMaxSettings?.rewardedAdUnitId
        val rewardedHosts = rewardedMaxSettings?.rewardedHosts
        // Rewarded settings reuse the InterstitialSettings type; rewardedSettings.adUnitId is read
        // again later as the rewarded bidding unit.
        val rewardedEnabled = StringChecks.isPresent(rewardedAdUnitId)
        val rewardedSettings = InterstitialSettings(
            rewardedAdUnitId ?: "",
            rewardedHosts ?: emptyMap(),
            rewardedEnabled
        )

        val bannerPlacementSettings = sessionMapper.bannerPlacementMapper.map(remote)
        val rewardedPlacementSettings = sessionMapper.rewardedPlacementMapper.map(remote)

        val maxSettings = remote?.networks?.max?.settings
        // MAX is on only when some format names it as mediator and at least one of the three MAX
        // ad unit ids is present; e.g. hasMax true with all ids blank gives false.
        val maxEnabled = hasMax && (bannerEnabled || interstitialEnabled || rewardedEnabled)
        val sessionSettings = SessionSettings(
            maxEnabled,
            bannerSettings,
            interstitialSettings,
            rewardedSettings,
            maxSettings?.applovinParameters ?: emptyMap(),
            ConfigValues.toSetOrEmpty(maxSettings?.backgroundEvents),
            ConfigValues.toSetOrEmpty(maxSettings?.backgroundPlacements),
            ConfigValues.toSetOrEmpty(maxSettings?.loadEvents),
            ConfigValues.asBoolean(false, remote?.networks?.max?.backgroundSecondChance),
            bannerPlacementSettings,
            rewardedPlacementSettings,
            ConfigValues.asBoolean(true, remote?.networks?.max?.settings?.backgroundEnv)
        )

        val adMobBanner = (formatMappers.banner as AdMobBannerMapper).map(remote)
        val adMobNativeMapper = formatMappers.nativeAd as AdMobNativeMapper
        val nativeAdUnits = ConfigValues.toSortedMap(adMobNativeMapper.mapAdUnits(remote))
        val template = remote?.networks?.adMob?.nativeAd?.template
        // Template types are plain ints; 1 is used when the configured name matches none
        val templateType = IntEnums.values(2).firstOrNull { x0_2.c(it) == template } ?: 1
        val nativeActive = ConfigValues.asBoolean(true, remote?.networks?.adMob?.nativeAd?.active)
        // Native enablement is decided from the sorted ad units together with the config,
        // separately from nativeActive; both flags go into the native config.
        val nativeEnabled = adMobNativeMapper.isEnabled(remote, nativeAdUnits)
        val nativeAdUnitConfig = AdUnitMapper.map(remote, remote?.networks?.adMob?.nativeAd, AdSlotConfig.BANNER)
        val nativeConfig = InneractiveConfig(nativeAdUnits, nativeEnabled, nativeAdUnitConfig, templateType, nativeActive)
        val adMobInterstitial = (formatMappers.interstitial as AdMobInterstitialMapper).map(remote)
        val adMobRewarded = (formatMappers.rewarded as AdMobRewardedMapper).map(remote)
        // AdMob as a whole counts as enabled when any one of its four formats is.
        val adMobEnabled = adMobBanner.isEnabled || nativeEnabled || adMobInterstitial.isEnabled || adMobRewarded.isEnabled
        val adMobConfig = AdMobConfigImpl(adMobEnabled, adMobBanner, nativeConfig, adMobInterstitial, adMobRewarded)

        val mediatorSection = remote?.networks?.mediator
        val sdk = remote?.networks?.mediator?.sdk
        val sdkNetworkName = remote?.networks?.mediator?.networkName
        // The SDK path needs a network name; with a name and no enabled flag it counts as on.
        val sdkEnabled = ConfigValues.asBoolean(true, sdk?.enabled) && StringChecks.isPresent(sdkNetworkName)
        val resultInfo = MediationResultInfo(
            sdkNetworkName,
            sdk?.sdkVersion,
            sdk?.imaVersion,
            sdk?.adapterVersion,
            sdk?.sdkName,
            sdkEnabled
        )
        val mediationBanner = networkMapper.banner.map(remote, sdkEnabled)
        val mediationInterstitial = networkMapper.interstitial.map(remote, sdkEnabled)
        val mediationRewarded = networkMapper.rewarded.map(remote, sdkEnabled)
        // A missing network name becomes empty, which keeps the mediation path below inactive.
        val networkName = mediatorSection?.networkName ?: ""
        val mediationFormatEnabled = mediationBanner.isEnabled || mediationInterstitial.isEnabled || mediationRewarded.isEnabled
        // Only a MAX mediator can make this path active, and only while the SDK path is off, so
        // the two never report active together; any other mediator gives false.
        val mediationActive = when (mediatorNetwork) {
            AdNetwork.APPLOVIN_MAX -> networkName.isNotEmpty() && mediationFormatEnabled && !sdkEnabled
            else -> false
        }
        val mediationInfo = MediationInfo(
            mediationActive,
            networkName,
            mediatorNetwork,
            mediationBanner,
            mediationInterstitial,
            mediationRewarded,
            resultInfo
        )

        val rendererBanner = (rendererMappers.banner as RendererMapper).map(remote)
        val rendererInterstitial = (rendererMappers.interstitial as RendererMapper).map(remote)
        val rendererRewarded = (rendererMappers.rewarded as RendererMapper).map(remote)
        val rendererActive = rendererBanner.isEnabled || rendererInterstitial.isEnabled || rendererRewarded.isEnabled
        val rendererInfo = RendererInfo(rendererActive, rendererBanner, rendererInterstitial, rendererRewarded)

        val bidToken = remote?.networks?.bidding?.token ?: ""
        val bidBanner = bannerMapper.banner.map(remote)
        val bidInterstitial = bannerMapper.interstitial.map(remote)
        val bidRewarded = bannerMapper.rewarded.map(remote)
        // The token-based networks here and below share one rule: a network is active only with a
        // non-empty token and at least one enabled format, so a token with every format off, or
        // formats without a token, both give false.
        val bidActive = (bidBanner.isEnabled || bidInterstitial.isEnabled || bidRewarded.isEnabled) && bidToken.isNotEmpty()
        val bidInfo = BidInfo(bidActive, bidToken, bidBanner, bidInterstitial, bidRewarded)

        val interstitialToken = remote?.networks?.interstitial?.token ?: ""
        val interstitialBanner = interstitialMapper.banner.map(remote)
        val interstitialInterstitial = interstitialMapper.interstitial.map(remote)
        val interstitialRewarded = interstitialMapper.rewarded.map(remote)
        val interstitialActive = (interstitialBanner.isEnabled || interstitialInterstitial.isEnabled || interstitialRewarded.isEnabled) &&
            interstitialToken.isNotEmpty()
        val interstitialInfo = InterstitialInfo(
            interstitialActive,
            interstitialToken,
            interstitialRewarded,
            interstitialBanner,
            interstitialInterstitial
        )

        val rewardedToken = remote?.networks?.rewarded?.token ?: ""
        val rewardedBanner = rewardedMapper.banner.map(remote)
        val rewardedInterstitial = rewardedMapper.interstitial.map(remote)
        val rewardedRewarded = rewardedMapper.rewarded.map(remote)
        val rewardedActive = rewardedToken.isNotEmpty() &&
            (rewardedBanner.isEnabled || rewardedInterstitial.isEnabled || rewardedRewarded.isEnabled)
        val rewardedInfo = RewardedInfo(rewardedActive, rewardedToken, rewardedBanner, rewardedInterstitial, rewardedRewarded)

        val nativeToken = remote?.networks?.nativeAd?.token ?: ""
        val nativeBanner = nativeMapper.banner.map(remote)
        val nativeInterstitial = nativeMapper.interstitial.map(remote)
        // This network maps no rewarded format, so only banner and interstitial count toward it
        // being active.
        val nativeInfoActive = nativeToken.isNotEmpty() && (nativeBanner.isEnabled || nativeInterstitial.isEnabled)
        val nativeInfo = NativeInfo(nativeInfoActive, nativeToken, nativeBanner, nativeInterstitial)

        val adapterBanner = (adapterMappers.banner as AdapterBannerMapper).map(remote)
        val adapterInterstitial = (adapterMappers.interstitial as AdapterInterstitialMapper).map(remote)
        val adapterRewarded = (adapterMappers.rewarded as AdapterRewardedMapper).map(remote)
        val adapterActive = adapterBanner.isEnabled || adapterInterstitial.isEnabled || adapterRewarded.isEnabled
        val adapterInfo = AdapterInfo(adapterActive, adapterBanner, adapterInterstitial, adapterRewarded)

        val privacyDomain = remote?.networks?.privacy?.domain ?: ""
        val privacyBanner = privacyMapper.banner.map(remote)
        val privacyInterstitial = privacyMapper.interstitial.map(remote)
        val privacyRewarded = privacyMapper.rewarded.map(remote)
        val privacyActive = (privacyBanner.isEnabled || privacyInterstitial.isEnabled || privacyRewarded.isEnabled) &&
            privacyDomain.isNotEmpty()
        val privacyInfo = PrivacyInfo(privacyActive, privacyDomain, privacyBanner, privacyInterstitial, privacyRewarded)

        // sessionSettings is the only MAX entry; the later lookup by defaultNetwork finds it only
        // if its adNetwork equals that key.
        val maxConfigs = listOf(sessionSettings).associateBy { it.adNetwork }
        // associateBy keeps the last config when two share a network value, so the order of this
        // list decides which one wins; the ADMOB_NATIVE entry added next likewise replaces any
        // existing entry under that key.
        val networkConfigs = listOf<AdNetworkConfig>(
            adMobConfig,
            mediationInfo,
            rendererInfo,
            privacyInfo,
            bidInfo,
            interstitialInfo,
            rewardedInfo,
            nativeInfo,
            adapterInfo
        ).associateBy { it.adNetwork.value }
        // AdMob native ads share the AdMob config
        val adNetworks = networkConfigs + (AdNetwork.ADMOB_NATIVE.value to adMobConfig)

        // Configured steps are mapped and sorted with StepComparator before the start check, so
        // the step that starts at 0 may appear anywhere in the input; an empty list, or a first
        // start other than 0 after sorting, discards every configured step.
        val bannerSection = remote?.banner
        // Steps must start at 0, otherwise the single default step is used
        val steps = bannerSection?.steps
            ?.map { AdCacheModule.mapStep(it) }
            ?.sortedWith(StepComparator(5))
            ?.takeIf { it.isNotEmpty() && it.first().start == 0 }
            ?: listOf(AdCacheModule.mapStep(null))
        // The list is never empty, so minOf cannot throw; the conversion truncates, e.g. a
        // shortest step timeout of 2500 ms gives 2.
        val minTimeoutSec = TimeUnit.MILLISECONDS.toSeconds(steps.minOf { it.timeoutMillis }).toInt()

        val auctionMapper = mediatorSettings.auctionMapper
        // The shortest step timeout minus one is passed to coerceOrDefault along with the
        // configured interval, so changing the steps changes which intervals are accepted.
        val auctionIntervalSec = ConfigValues.coerceOrDefault(remote?.banner?.auction?.intervalSec, 0, false, minTimeoutSec - 1, 0, 10)
        val auctionEnabled = auctionMapper.isEnabled(remote, adNetworks)
        val auctionTimeout = auctionMapper.getTimeout(remote)
        val auctionMinPrice = auctionMapper.getMinPrice(remote)
        val auctionMaxPrice = auctionMapper.getMaxPrice(remote)
        val auctionSettings = auctionMapper.getSettings(remote)
        val auctionRestartEnabled = ConfigValues.asBoolean(false, remote?.banner?.auction?.restartEnabled)
        val auctionRatio = ConfigValues.coerceOrDefault(remote?.banner?.auction?.ratio, 0.0, false, 1.0, 0.0, 10)
        // The interval auction turns on only for a positive interval, which is then passed in
        // milliseconds, e.g. 5 becomes 5000.
        val auctionConfig = AuctionConfig(
            auctionEnabled,
            auctionTimeout,
            auctionMinPrice,
            auctionMaxPrice,
            auctionSettings,
            auctionRestartEnabled,
            auctionIntervalSec > 0,
            TimeUnit.SECONDS.toMillis(auctionIntervalSec.toLong()),
            auctionRatio
        )

        val mediatorMapper = mediatorSettings.mediatorMapper
        val mediatorDelay = ConfigValues.durationOrDefault(mediatorMapper.getDelay(remote), TimeUnit.MILLISECONDS, 0L, 0L)
        // This is present only when sessionSettings was keyed under defaultNetwork; otherwise the
        // banner mediator stays off without consulting the mediator mapper.
        val maxConfig = maxConfigs[defaultNetwork]
        val mediatorEnabled = if (maxConfig != null) mediatorMapper.isEnabled(remote, maxConfig) else false
        val switchEnabled = ConfigValues.asBoolean(false, remote?.banner?.mediator?.switchEnabled)
        val switchConfig = MediatorConfigs.toSwitchConfig(mediatorMapper.getSwitchSettings(remote))
        // The delay is passed both as a value and as a flag that is true only when it is above
        // zero.
        val mediatorConfig = MediatorConfig(mediatorDelay, defaultNetwork, switchConfig, mediatorEnabled, mediatorDelay > 0L, switchEnabled)
        val bannerTiming = MediatorConfigs.toTimingConfig(bannerSection?.timing, switchConfig.isEnabled)
        // Banners need at least one source of ads, either the MAX mediator or the auction.
        val bannerActive = mediatorEnabled || auctionEnabled
        val bannerPlacements = bannerSection?.placements?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()
        // The enabled flag defaults to on, but blank placements are dropped first, so a list
        // holding only empty strings disables banners just as no list does.
        val bannerConfigEnabled = ConfigValues.asBoolean(true, bannerSection?.enabled) && bannerActive && bannerPlacements.isNotEmpty()
        // The configured list is used whole or not at all: an empty list, or any single delay that
        // fails isValidDuration, swaps in BannerDefaults.retryDelays.
        val bannerRetryDelays = bannerSection?.retryDelays
            ?.takeIf { delays ->
                delays.isNotEmpty() && delays.all { ConfigValues.isValidDuration(it.toLong(), TimeUnit.SECONDS, 2L) }
            }
            ?: BannerDefaults.retryDelays
        // Each entry is converted from seconds to milliseconds, e.g. [3, 10] becomes [3000,
        // 10000].
        val bannerRetryDelaysMs = bannerRetryDelays.map { TimeUnit.SECONDS.toMillis(it.toLong()) }
        val bannerPreloadEnabled = ConfigValues.asBoolean(false, bannerSection?.preloadEnabled)
        val bannerLimit = ConfigValues.valueOrDefault(bannerSection?.limit, 200)
        val bannerRefreshEnabled = ConfigValues.asBoolean(true, bannerSection?.refreshEnabled)
        val bannerTimeoutMs = TimeUnit.SECONDS.toMillis(
            ConfigValues.durationOrDefault(bannerSection?.timeoutSec, TimeUnit.SECONDS, 1L, 10L)
        )
        val positionEnabled = ConfigValues.asBoolean(false, bannerSection?.positioning?.enabled)
        val positionId = ConfigValues.coerceOrDefault(bannerSection?.positioning?.position, 1, false, 3, 1, 10)
        // An id that matches no BannerPosition falls back to END.
        val position = BannerPosition.values().firstOrNull { it.id == positionId } ?: BannerPosition.END
        val positionSize = ConfigValues.coerceOrDefault(bannerSection?.positioning?.size, 1, false, 50, 10, 10)
        val positionConfig = BannerPositionConfig(positionEnabled, position, positionSize)
        val bannerConfig = BannerConfig(
            bannerConfigEnabled,
            bannerPlacements,
            bannerPreloadEnabled,
            bannerRetryDelaysMs,
            steps,
            mediatorConfig,
            auctionConfig,
            bannerLimit,
            bannerRefreshEnabled,
            bannerTimeoutMs,
            bannerTiming,
            positionConfig
        )

        // parameterMapper receives maxConfigs and adNetworks, so the interstitial config depends
        // on the network sections above in the same way as the banner and rewarded configs.
        val interstitialConfig = parameterMapper.map(remote, maxConfigs, adNetworks, defaultNetwork)

        val rewardedSection = remote?.rewarded
        val rewardedAuction = (timingMapper.auctionMapper as AuctionConfigMapper).map(remote, adNetworks)
        // The rewarded mediator's switch config feeds the rewarded timing on the next line, so the
        // mediator must be mapped first.
        val rewardedMediator = (timingMapper.mediatorMapper as RewardedMediatorMapper).map(remote, maxConfigs, defaultNetwork)
        val rewardedTiming = MediatorConfigs.toTimingConfig(rewardedSection?.timing, rewardedMediator.switchConfig.isEnabled)
        val rewardedConfigActive = rewardedMediator.isEnabled || rewardedAuction.isEnabled
        val rewardedPlacements = rewardedSection?.placements?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()
        // This follows the banner rule: the enabled flag defaults on, at least one non-empty
        // placement is needed, and either the mediator or the auction must be enabled.
        val rewardedConfigEnabled = ConfigValues.asBoolean(true, rewardedSection?.enabled) &&
            rewardedPlacements.isNotEmpty() && rewardedConfigActive
        val rewardedRefreshEnabled = ConfigValues.asBoolean(true, rewardedSection?.refreshEnabled)
        // As for banners, an empty list or a single invalid entry replaces the whole list with
        // RewardedDefaults.retryDelays before conversion to milliseconds.
        val rewardedRetryDelays = rewardedSection?.retryDelays
            ?.takeIf { delays ->
                delays.isNotEmpty() && delays.all { ConfigValues.isValidDuration(it.toLong(), TimeUnit.SECONDS, 2L) }
            }
            ?: RewardedDefaults.retryDelays
        val rewardedRetryDelaysMs = rewardedRetryDelays.map { TimeUnit.SECONDS.toMillis(it.toLong()) }
        val rewardedPreloadEnabled = ConfigValues.asBoolean(false, rewardedSection?.preloadEnabled)
        val rewardedLimit = ConfigValues.valueOrDefault(rewardedSection?.limit, 200)
        // Bidding gets the MAX rewarded unit id only while the rewarded mediator is enabled, and
        // an empty id otherwise; each configured floor becomes one PriceFloor, e.g. [0.5, 1.0]
        // gives two entries, and an unset list gives a single 0.0 floor.
        val rewardedConfig = RewardedConfig(
            rewardedConfigEnabled,
            rewardedRefreshEnabled,
            rewardedRetryDelaysMs,
            rewardedPlacements,
            rewardedPreloadEnabled,
            rewardedMediator,
            rewardedAuction,
            rewardedLimit,
            rewardedTiming,
            // The mediator loads from MAX's rewarded unit, walking its floors (none given: no floor).
            bidding = BiddingSettings(
                rewardedMediator.isEnabled,
                if (rewardedMediator.isEnabled) rewardedSettings.adUnitId else "",
                (rewardedMaxSettings?.rewardedPriceFloors ?: listOf(0.0)).map { BiddingSettings.PriceFloor(it) }
            ),
            allowWithoutNetwork = ConfigValues.asBoolean(false, rewardedSection?.allowWithoutNetwork)
        )

        // Analytics is read from the same remote, so a disabled config yields the default event
        // interval and no blacklist entries.
        val analyticsSection = remote?.analytics
        val eventsInterval = ConfigValues.coerceOrDefault(analyticsSection?.eventsInterval, 30, false, null, 30, 14)
        val analyticsConfig = AnalyticsConfigImpl(eventsInterval, ConfigValues.toSetOrEmpty(analyticsSection?.blacklist))

        // This is a tri-state value: 1 gives true, 0 gives false, and anything else, including a
        // missing testing section, leaves it null.
        val testDevice = when (remote?.testing?.testDevice) {
            1 -> true
            0 -> false
            else -> null
        }
        val testingConfig = TestingConfig(testDevice)

        // isEnabled is returned as read, even when false, alongside sections built from defaults;
        // the arguments are positional, so their order must follow the AdsConfigImpl constructor.
        return AdsConfigImpl(
            isEnabled,
            mediatorNetwork,
            sessionSettings,
            adMobConfig,
            mediationInfo,
            rendererInfo,
            bidInfo,
            interstitialInfo,
            rewardedInfo,
            nativeInfo,
            adapterInfo,
            privacyInfo,
            bannerConfig,
            interstitialConfig,
            rewardedConfig,
            analyticsConfig,
            testingConfig
        )
    }
}
