package com.lorrafen.crosspromo.campaign.info

/**
 * A playable campaign's content: the playable's page with the query parameters that it is
 * opened with, and the link that its call to action opens.
 */
class PlayableCampaignInfo(
    val id: String,
    private val playableUrl: String,
    private val playableParams: Map<String, Any>,
    val clickUrl: String?,
) {
    fun url(): String = playableUrl

    fun params(): Map<String, Any> = playableParams
}
