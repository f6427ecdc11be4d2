package rewarded

import android.app.Activity
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import common.ValueWrapper
import java.util.concurrent.Callable

/**
 * ShowRewarded's steps on the main thread, for a call from another thread: the ad if one is
 * loaded and shows, else the cross promo. True when something showed.
 */
class RewardedShowTask(
    val controller: RewardedController,
    val placement: String,
    val activity: Activity
) : Callable<Boolean> {

    override fun call(): Boolean {
        if (controller.isLoadInProgress && controller.config.showCrossPromoDuringPostbid) {
            return RewardedController.showCrossPromo(controller, placement, activity)
        }
        return try {
            RewardedController.completeLoading(controller, false)
            val ad = controller.getCurrentAd()
            if (ad != null && ad.show(placement, activity)) {
                controller.frequencyCounter.registerShow()
                controller.setCurrentAd(null)
                controller.impressionRelay.accept(ValueWrapper(ad.impressionData))
                true
            } else {
                RewardedController.showCrossPromo(controller, placement, activity)
            }
        } catch (e: Exception) {
            RewardedController.showCrossPromo(controller, placement, activity)
        }
    }
}
