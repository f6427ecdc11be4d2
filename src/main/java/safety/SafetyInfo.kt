package safety

import adid.AdId
import com.lorrafen.ads.AdNetwork

/**
 * What is known of a shown ad for the safety checks: its id, format type, creative, ad source,
 * network and placement.
 */
data class SafetyInfo(
    val adId: AdId,
    val type: String,
    val creativeId: String,
    val adSource: String,
    val network: AdNetwork,
    val placement: String
) : SafetyAdSource
