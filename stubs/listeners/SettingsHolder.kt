// Stand-in for an ad SDK's ad listener that a native ad tells of its clicks and shows.
package listeners

import com.moloco.sdk.publisher.MolocoAd

interface SettingsHolder {
    fun onAdClicked(molocoAd: MolocoAd)

    fun onAdShowSuccess(molocoAd: MolocoAd)
}
