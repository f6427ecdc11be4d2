// Stand-in for the Moloco SDK's native ad for mediation: a native ad that a mediation adapter
// loads, reads the assets of, and reports impressions and clicks on.
package com.moloco.sdk.publisher

import android.view.View

interface NativeAdForMediation : AdLoad {
    interface InteractionListener {
        fun onGeneralClickHandled()

        fun onImpressionHandled()
    }

    fun destroy()

    fun handleMainImageClick()

    fun handleIconClick()

    fun handleGeneralAdClick()

    fun handleImpression()

    fun isLoaded(): Boolean

    fun getCallToActionText(): String?

    fun getDescription(): String?

    fun getIconUri(): String?

    fun getInteractionListener(): InteractionListener?

    fun getMainImageUri(): String?

    fun getNativeAdOrtbRequestRequirements(): NativeAdOrtbRequestRequirements.Requirements

    fun getRating(): Float?

    fun getSponsorText(): String?

    fun getTitle(): String?

    fun getVideo(): View?

    fun setInteractionListener(interactionListener: InteractionListener?)
}
