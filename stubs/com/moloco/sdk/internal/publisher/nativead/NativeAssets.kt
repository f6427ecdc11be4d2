// Stand-in for the Moloco SDK's native asset requests: the event trackers asked for by default, the
// icon, and the text assets by their OpenRTB native data types. The ids are the ones that the native
// ad reads its response's assets by.
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements

internal const val ICON_ASSET_ID = 0
internal const val SPONSOR_ASSET_ID = 5
internal const val CTA_ASSET_ID = 8
internal const val DESCRIPTION_ASSET_ID = 6
internal const val RATING_ASSET_ID = 7

internal val defaultEventTrackers: Set<Requirements.EventTracker>
    get() = EventTrackerFactory.eventTrackerFactory()

internal fun sponsorAsset(): Requirements.Asset = Requirements.Asset.Data(SPONSOR_ASSET_ID, false, 1, 25)

internal fun ctaAsset(): Requirements.Asset = Requirements.Asset.Data(CTA_ASSET_ID, true, 12, 15)

internal fun iconAsset(): Requirements.Asset = Requirements.Asset.Image(ICON_ASSET_ID, false, 1)

internal fun descriptionAsset(): Requirements.Asset = Requirements.Asset.Data(DESCRIPTION_ASSET_ID, false, 2, 90)

internal fun ratingAsset(): Requirements.Asset = Requirements.Asset.Data(RATING_ASSET_ID, false, 3, null)
