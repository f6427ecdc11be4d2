// Stand-in for the Moloco SDK's native ad assets, read from the ad markup (an OpenRTB native
// response): the text, image, title and video assets by asset id, each with its own click link.
// Built from prepared assets, it also keeps them (a data, b image, c title) and the failed ones (e).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import org.json.JSONObject

class F_2(
    val dataAssets: Map<Int, DataAsset>,
    val imageAssets: Map<Int, ImageAsset>,
    val titleAssets: Map<Int, TitleAsset>,
    val videoAssets: Map<Int, VideoAsset>,
) {
    class DataAsset(val id: Int, val value: String, val link: String?)

    class ImageAsset(val id: Int, val uri: String, val link: String?)

    class TitleAsset(val id: Int, val text: String, val link: String?)

    /** vastAd is the VAST document of the video. */
    class VideoAsset(val id: Int, val vastAd: String, val link: String?)

    @JvmField
    var a: Map<Int, z_2> = emptyMap()

    @JvmField
    var b: Map<Int, A_2> = emptyMap()

    @JvmField
    var c: Map<Int, B> = emptyMap()

    @JvmField
    var e: List<Any> = emptyList()

    constructor(a: Map<Int, z_2>, b: Map<Int, A_2>, c: Map<Int, B>, d: Map<Int, C_2>, e: List<Any>) : this(
        a.mapValues { DataAsset(it.key, it.value.d, it.value.c) },
        b.mapValues { ImageAsset(it.key, it.value.d, it.value.c) },
        c.mapValues { TitleAsset(it.key, it.value.d, it.value.c) },
        d.mapValues { VideoAsset(it.key, it.value.e.a, it.value.c) },
    ) {
        this.a = a
        this.b = b
        this.c = c
        this.e = e
    }

    fun has(id: Int): Boolean =
        id in dataAssets || id in imageAssets || id in titleAssets || id in videoAssets

    companion object {
        /** The assets of a native response, with or without its "native" wrapper. */
        fun parse(markup: JSONObject): F_2 {
            val data = LinkedHashMap<Int, DataAsset>()
            val images = LinkedHashMap<Int, ImageAsset>()
            val titles = LinkedHashMap<Int, TitleAsset>()
            val videos = LinkedHashMap<Int, VideoAsset>()
            val assets = (markup.optJSONObject("native") ?: markup).optJSONArray("assets")
            for (i in 0 until (assets?.length() ?: 0)) {
                val asset = assets!!.getJSONObject(i)
                val id = asset.optInt("id", -1)
                val link = asset.optJSONObject("link")?.optString("url")
                asset.optJSONObject("title")?.let { titles[id] = TitleAsset(id, it.optString("text"), link) }
                asset.optJSONObject("img")?.let { images[id] = ImageAsset(id, it.optString("url"), link) }
                asset.optJSONObject("data")?.let { data[id] = DataAsset(id, it.optString("value"), link) }
                asset.optJSONObject("video")?.let { videos[id] = VideoAsset(id, it.optString("vasttag"), link) }
            }
            return F_2(data, images, titles, videos)
        }
    }
}
