/*
 * Builds a fresh native-ad request requirements object on each call. It keys a fixed set of assets
 * by their ids and adds the default event trackers. A shared instance sits in the companion
 * object.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal class AssetRequirementsFactory : () -> NativeAdOrtbRequestRequirements.Requirements {
    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        val eventTrackers = defaultEventTrackers
        val customAssets = mutableSetOf(
            NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
            sponsorAsset(),
            ctaAsset(),
            iconAsset(),
            NativeAdOrtbRequestRequirements.Requirements.Asset.Image(1, true, 3),
            descriptionAsset(),
            ratingAsset(),
        )

        // Convert Set to a map with Int keys.
        val assetMap =
            customAssets
                .associateBy { asset -> asset.id }

        // associateBy keeps the last asset for any repeated id, so a duplicate id would replace
        // the earlier entry without notice.
        return NativeAdOrtbRequestRequirements.Requirements(
            assetMap,
            eventTrackers,
        )
    }

    companion object {
        val assetRequirementsFactory = AssetRequirementsFactory()
    }
}
