/*
 * Gathers runtime signals from many different sources behind one collector type. Each constructor
 * stores an integer kind and a matching source object, and collectSignals switches on kind, casts
 * source back to that type and writes one or two parameters into the event. Kind 6 wraps a set of
 * collectors and passes the call to each one, so several writers can act as one. The kind-0 writer
 * shares source with a coroutine that replaces it whenever the A/B groups flow emits.
 * EventBuilder.put is called with the value first and the parameter name second.
 */
package app.signals

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.abtest.AbTests
import app.abtest.AbTestsImpl
import reporting.ApplicationStore
import app.attribution.InstallAttribution
import app.attribution.InstallAttributionStore
import app.banner.BannerInfo
import config.AdConfig
import app.coroutines.ConsentScope as AppScope
import analytics.EventBuilder
import core.ConsentModule as SignalCollector
import app.network.ConnectionManager
import app.status.AppStatus
import app.webview.WebViewInfo
import consent.agap.AgapConsentState
import consent.agap.ConsentModule
import consent.ccpa.CcpaConsentState
import consent.ccpa.ConsentInterceptor
import consent.easy.EasyConsentState
import consent.easy.SettingsValidator
import consent.gdpr.ConsentStateBase as ConsentProcessor
import consent.gdpr.ConsentStatus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 事件参数采集器。
 *
 *  - 构造时注入依赖（Application、Resources 等）
 *  - collectSignals 时从依赖中采集数据写入事件
 */
class SignalWriter : SignalCollector {
    /**
     * Selects the branch in collectSignals, and must match the type held in source, because that
     * branch casts source without checking.
     */
    val kind: Int
    var source: Any? = null

    /** 默认类型为 MAIN；kind 为 5 时不设置来源 */
    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 keeps source null, so the kind-5 branch finds no banner and writes nothing. Any
        // other kind gets AppStatus.MAIN, which the kind-3 branch reads.
        if (kind == 5) return
        this.source = AppStatus.MAIN
    }

    /** 需要 Application 创建组件 */
    constructor(app: Application, kind: Int) {
        this.kind = kind
        // Kind 13 stores the Application itself, which reaches the default branch as a Context.
        // Any other kind stores a lazy attribution store, which the kind-1 branch reads.
        if (kind == 13) {
            this.source = app
        } else {
            // The attribution store is created on the first read in collectSignals, not at
            // construction, and the same instance is reused after that.
            this.source = lazy<InstallAttribution> { InstallAttributionStore(app) }
        }
    }

    /** 组合多个采集器 */
    constructor(collectors: Set<SignalCollector>) {
        this.kind = 6
        this.source = collectors
    }

    /** 广告配置 */
    constructor(initialConfig: AdConfig) {
        this.kind = 4
        this.source = initialConfig
    }

    /** 广告追踪限制 */
    constructor(store: ApplicationStore) {
        this.kind = 11
        this.source = store
    }

    /** 网络连接 */
    constructor(connectionManager: ConnectionManager) {
        this.kind = 12
        this.source = connectionManager
    }

    /** 简易同意状态 */
    constructor(settings: SettingsValidator) {
        this.kind = 9
        this.source = settings
    }

    /** A/B 分组：订阅分组变化 */
    constructor(abTests: AbTests) {
        this.kind = 0
        // Starts empty, so an event collected before the first emission gets an empty ab_groups
        // string.
        this.source = emptyList<String>()
        val groupsFlow = (abTests as AbTestsImpl).storage.groupsFlow()
        // Runs in AppScope.scope and overwrites source on each emission, so collectSignals reports
        // the latest groups the flow has delivered.
        groupsFlow.onEach { groups -> source = groups }.launchIn(AppScope.scope)
    }

    /** 屏幕方向 */
    constructor(resources: Resources) {
        this.kind = 2
        this.source = resources
    }

    /** CCPA 同意状态 */
    constructor(consent: ConsentInterceptor) {
        this.kind = 8
        this.source = consent
    }

    /** AGAP 同意状态 */
    constructor(consent: ConsentModule) {
        this.kind = 7
        this.source = consent
    }

    /** GDPR 同意状态 */
    constructor(consent: ConsentProcessor) {
        this.kind = 10
        this.source = consent
    }

    /**
     * 采集运行时信号并写入事件。
     *
     * 按 kind 分发，每种信号自行访问其依赖组件。
     */
    override fun collectSignals(event: EventBuilder) {
        when (kind) {
            0 -> {
                // Joins the groups with commas and no spaces: ["a", "b"] becomes "a,b", and an
                // empty collection gives "".
                val sb = StringBuilder()
                @Suppress("UNCHECKED_CAST")
                for (item in source as Collection<String>) {
                    if (sb.isNotEmpty()) sb.append(",")
                    sb.append(item)
                }
                event.put(sb.toString(), "ab_groups")
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val attribution = (source as Lazy<InstallAttribution>).value
                val installBy = attribution.installBy
                // A null installer is skipped rather than written as a parameter.
                if (installBy != null) {
                    event.put(installBy, "by")
                }
                @Suppress("UNCHECKED_CAST")
                val installCost = (source as Lazy<InstallAttribution>).value.installCost
                // Only a positive cost is written, as a double under by_c. A cost of zero or below
                // leaves the key out.
                if (installCost > 0.0) {
                    event.bundle.putDouble("by_c", installCost)
                }
            }

            2 -> {
                val orientation = (source as Resources).configuration.orientation
                // Any orientation other than portrait or landscape, including undefined, is
                // reported as undef.
                val value = when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> "port"
                    Configuration.ORIENTATION_LANDSCAPE -> "land"
                    else -> "undef"
                }
                event.put(value, "orientation")
            }

            3 -> {
                event.put((source as AppStatus).value, "type")
            }

            4 -> {
                event.put((source as AdConfig).adNetwork.value, "mediation")
            }

            5 -> {
                val banner = source as BannerInfo?
                if (banner != null) {
                    event.putInt(banner.bannerType, "banner_type")
                }
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                for (collector in source as Set<SignalCollector>) {
                    collector.collectSignals(event)
                }
            }

            7 -> {
                // The when covers every state of the enum, so each state maps to exactly one
                // lowercase label.
                val value = when ((source as ConsentModule).currentState()) {
                    AgapConsentState.UNKNOWN -> "unknown"
                    AgapConsentState.ACCEPTED -> "accepted"
                    AgapConsentState.PARTIAL -> "partial"
                    AgapConsentState.REJECTED -> "rejected"
                }
                event.put(value, "consent_agap_state")
            }

            8 -> {
                val value = when ((source as ConsentInterceptor).currentState()) {
                    CcpaConsentState.UNKNOWN -> "unknown"
                    CcpaConsentState.ACCEPTED -> "accepted"
                    CcpaConsentState.REJECTED -> "rejected"
                }
                event.put(value, "consent_ccpa_state")
            }

            9 -> {
                val value = when ((source as SettingsValidator).currentState()) {
                    EasyConsentState.UNKNOWN -> "unknown"
                    EasyConsentState.ACCEPTED -> "accepted"
                }
                event.put(value, "consent_easy_state")
            }

            10 -> {
                val value = when ((source as ConsentProcessor).currentState()) {
                    ConsentStatus.UNKNOWN -> "unknown"
                    ConsentStatus.ACCEPTED -> "accepted"
                    ConsentStatus.REJECTED -> "rejected"
                    ConsentStatus.PARTIAL -> "partial"
                }
                event.put(value, "consent_gdpr_state")
            }

            11 -> {
                // The limit-ad-tracking flag is sent as an int: 1 when enabled and 0 otherwise.
                event.putInt(if ((source as ApplicationStore).isLimitAdTrackingEnabled()) 1 else 0, "limit_ad")
            }

            12 -> {
                event.put((source as ConnectionManager).connectionState().value.type, "connection")
            }

            else -> {
                // 默认处理: 读取当前 WebView 的包信息
                val ctx = source as Context
                // When no WebView info is available, webview_package and webview_version are both
                // written as empty strings rather than left out.
                val info = WebViewInfo.get(ctx)
                event.put(info?.packageName ?: "", "webview_package")
                event.put(info?.versionName ?: "", "webview_version")
            }
        }
    }
}
