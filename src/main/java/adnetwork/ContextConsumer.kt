package adnetwork

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.unity3d.ads.metadata.MetaData

/**
 * The consent and test-mode consumers of the networks whose SDKs take a context, chosen by `kind`.
 * Kind 0: the user's yes or no for AppLovin. Kind 1: AppLovin's test mode, which gives this
 * device's advertising id test ads (or no device, when off). Kind 2: the user's yes or no for
 * Unity Ads, as its "gdpr.consent" metadata.
 */
class ContextConsumer(private val context: Context, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> AppLovinPrivacySettings.setHasUserConsent(value as Boolean, context)
            1 -> {
                val ids = if (value as Boolean) {
                    listOfNotNull(AdvertisingIdClient.getAdvertisingIdInfo(context).id)
                } else {
                    emptyList()
                }
                AppLovinSdk.getInstance(context).settings.setTestDeviceAdvertisingIds(ids)
            }
            2 -> MetaData(context).apply {
                set("gdpr.consent", value as Boolean)
                commit()
            }
        }
        return Unit
    }
}
