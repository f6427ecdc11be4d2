/*
 * Loads a native ad and a native banner from a hand-built bid response under Robolectric. It
 * checks the load and show callbacks and the asset getters. It also checks which view providers
 * build a view when no icon is supplied, and what several MolocoAdHelper instances return from
 * getMetricsDb and construct. Every load callback runs on the main looper, so each test idles it
 * before asserting.
 */
package com.moloco.sdk.internal.publisher.nativead

import ads.render.MolocoAdHelper
import android.app.Activity
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import com.moloco.sdk.EmptyMessage
import com.moloco.sdk.PointMessage
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NativeAdsTest {
    /**
     * Builds seatbid[0].bid[0] with a price of 1.5. Its adm field is a JSON string rather than an
     * object, holding native assets keyed by id. The getters below show that id 4's title, id 1's
     * image, and the values of ids 6, 7 and 8 come back as the title, main image, description,
     * rating and call-to-action text.
     */
    private fun bidResponse(): String {
        val assets = JSONArray()
            .put(JSONObject().put("id", 4).put("title", JSONObject().put("text", "Great Game")))
            .put(JSONObject().put("id", 1).put("img", JSONObject().put("url", "https://img/main.png")))
            .put(JSONObject().put("id", 6).put("data", JSONObject().put("value", "Play now")))
            .put(JSONObject().put("id", 7).put("data", JSONObject().put("value", "4.5")))
            .put(JSONObject().put("id", 8).put("data", JSONObject().put("value", "Install")))
        val adm = JSONObject().put("native", JSONObject().put("assets", assets)).toString()
        return JSONObject().put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(JSONObject().put("adm", adm).put("price", 1.5))))).toString()
    }

    @Test
    fun nativeAdLoadsAndReads() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The ad unit id passed here, "unit", is what the success callback reports back.
        val ad = NativeAdImpl(activity, AppLifecycleTrackerService(), CustomUserEventService(), AudioService(activity), "unit",
            MolocoAdHelper(1), j0_2(), PersistentHttpRequest(), AssetRequirementsFactory.assetRequirementsFactory())
        val events = ArrayList<String>()
        ad.load(bidResponse(), object : AdLoad.Listener {
            override fun onAdLoadSuccess(molocoAd: MolocoAd) { events.add("loaded ${molocoAd.adUnitId}") }
            override fun onAdLoadFailed(molocoAd: MolocoAd, error: String) { events.add("failed $error") }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded unit"), events)
        assertTrue(ad.isLoaded())
        assertEquals("Great Game", ad.getTitle())
        assertEquals("Play now", ad.getDescription())
        // The rating comes from the string "4.5" and is returned as the float 4.5f.
        assertEquals(4.5f, ad.getRating())
        assertEquals("Install", ad.getCallToActionText())
        assertEquals("https://img/main.png", ad.getMainImageUri())
        // The response has no video asset, so there is no video.
        assertEquals(null, ad.getVideo())
        ad.destroy()
    }

    @Test
    fun viewProvidersNeedTheirAssets() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Unwraps adm along the same path that bidResponse built, then parses it again as its own
        // JSON.
        val adm = JSONObject(JSONObject(bidResponse()).getJSONArray("seatbid").getJSONObject(0)
            .getJSONArray("bid").getJSONObject(0).getString("adm"))
        // F_2.parse turns the adm JSON into the assets object that the view providers take.
        val assets = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2.parse(adm)
        val tracker = MolocoAdHelper(1)
        // Without an icon, only the provider that needs none makes a view.
        assertTrue(MolocoAdHelper(19).k(activity, CustomUserEventService(), assets, null, null, false, tracker, null, null) != null)
        // These two providers return null because the icon argument is null.
        assertEquals(null, MolocoAdHelper(18).k(activity, CustomUserEventService(), assets, null, null, false, tracker, null, null))
        assertEquals(null, com.moloco.sdk.internal.publisher.e_2().k(activity, CustomUserEventService(), assets, null, null, false, tracker, null, null))
    }

    @Test
    fun molocoHelpersBuildTheirParts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val db = MolocoAdHelper(3).getMetricsDb(activity)
        assertEquals("metrics-db", db.openHelper.databaseName)
        // Helpers built with different arguments return the identical database object, so one
        // metrics database is shared.
        assertTrue(db === MolocoAdHelper(4).getMetricsDb(activity))
        // construct returns a different map type depending on the constructor argument: a TreeMap
        // for 1 and a Gson LinkedTreeMap for 7.
        assertTrue(MolocoAdHelper(1).construct() is java.util.TreeMap<*, *>)
        assertTrue(MolocoAdHelper(7).construct() is com.google.gson.internal.LinkedTreeMap<*, *>)
        assertTrue(PointMessage.newBuilder() is com.moloco.sdk.PointMessageBuilder)
        assertTrue(EmptyMessage.getDefaultInstance().isInitialized)
    }

    @Test
    fun nativeBannerLoadsAndShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val params = NativeAdParams(MolocoAdHelper(18), j0_2(), AssetRequirementsFactory.assetRequirementsFactory())
        val banner = NativeBannerAd(activity, AppLifecycleTrackerService(), CustomUserEventService(), "unit", true, params,
            MolocoAdHelper(1), j0_2(), PersistentHttpRequest())
        val events = ArrayList<String>()
        banner.setAdShowListener(object : BannerAdShowListener {
            override fun onAdShowSuccess(molocoAd: MolocoAd) { events.add("shown") }
            override fun onAdShowFailed(molocoAd: MolocoAd, error: String) { events.add("show failed") }
            override fun onAdClicked(molocoAd: MolocoAd) { events.add("clicked") }
        })
        // The banner is put into the activity's content before loading, and the expected events
        // are "loaded" followed by "shown".
        activity.setContentView(banner)
        banner.load(bidResponse(), object : AdLoad.Listener {
            override fun onAdLoadSuccess(molocoAd: MolocoAd) { events.add("loaded") }
            override fun onAdLoadFailed(molocoAd: MolocoAd, error: String) { events.add("failed $error") }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded", "shown"), events)
        assertTrue(banner.isViewShown().value)
        // destroy ends the banner's work once the show has been checked.
        banner.destroy()
    }
}
