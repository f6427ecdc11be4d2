package mapping

import analyticsmapping.AnalyticsMapper
import appopenmapping.AppOpenMapper
import bannermapping.BannerMapper
import bannerposition.BannerPositionMapper
import interstitialmapping.InterstitialMapper
import mrecmapping.MrecMapper
import nativemapping.NativeMapper
import rewardedmapping.RewardedMapper
import safetymapping.SafetyMapper
import settings.SettingsProvider

/**
 * The remote config's general settings and one mapper per ad format, safety and analytics, as
 * CompatUtils.createConfigMapping puts them together.
 */
class ConfigMapping(
    val settings: SettingsProvider,
    val banner: BannerMapper,
    val bannerPosition: BannerPositionMapper,
    val interstitial: InterstitialMapper,
    val rewarded: RewardedMapper,
    val nativeAd: NativeMapper,
    val mrec: MrecMapper,
    val appOpen: AppOpenMapper,
    val safety: SafetyMapper,
    val analytics: AnalyticsMapper
)
