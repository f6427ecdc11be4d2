/*
 * Groups helpers used around Moloco ad rendering, with behaviour that switches on an integer
 * variant fixed at construction. Static helpers keep per-activity l0_2 values in the map at
 * l0_2.d, collect tracking values, read a package field by reflection and merge lists. Instance
 * methods lazily create and cache a MetricsDb and choose a mediation timeout. They also cancel the
 * value held in VastActivity.l, build a map for Gson's ObjectConstructor, and compose a native ad
 * view whose required assets differ for variant 18.
 */
package ads.render

import android.app.Activity
import android.content.Context
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.C_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.D_2
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import nativead.assets.callToActionOf
import nativead.assets.descriptionOf
import nativead.assets.mediaOf
import nativead.assets.ratingOf
import nativead.assets.titleOf
import nativead.icon.iconOf
import nativead.view.INativeAdView
import util.reflect.ReflectionUtils
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

/**
 * Several members behave differently depending on [variant].
 */
open class MolocoAdHelper(val variant:Int) : ObjectConstructor<Any>, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2
{
    companion object {
        @JvmStatic
        fun getOrCreateActivityState(activity: Activity?): l0_2? {
            // A null activity gets a new value that is not stored, so each such call returns a
            // different instance.
            if (activity == null) return l0_2()
            val activityStatesMap = l0_2.d
            // A stored entry is returned even when its activity is finishing or destroyed. Only
            // when no entry exists are finishing, destroyed or INativeAdView activities given
            // null, with nothing stored.
            return activityStatesMap[activity] ?: when {
                activity.isFinishing || activity.isDestroyed || activity is INativeAdView -> null
                else -> l0_2().also { state ->
                    activityStatesMap[activity] = state
                }
            }
        }

		@JvmStatic
		fun getTrackingUrls(map: LinkedHashMap<D_2, List<C_2>>, d: D_2): List<String> =
            map[d]?.map { it.b }.orEmpty()

		/**
         * Retrieves the receiver resource of the package info of the given context via reflection.
         */
		@JvmStatic
		fun getReceiverResources(context: Context): Any? = try {
            // Reads mPackageInfo from the context and then mReceiverResource from that object. A
            // missing field gives null, and any Throwable along the way is caught and also gives
            // null.
            ReflectionUtils.findField("android.app.LoadedApk", "mReceiverResource")
                ?.let { receiverResourceField ->
                    ReflectionUtils.findField("android.app.ContextImpl", "mPackageInfo")
                        ?.let { packageInfoField ->
                            ReflectionUtils.readField(packageInfoField, true, context)
                        }
                        ?.let { packageInfo ->
                            ReflectionUtils.readField(receiverResourceField, true, packageInfo)
                        }
                }
        } catch (e: Throwable) {
            null
        }

		@JvmStatic
		fun mergeLists(
        cachedList: List<*>?,
        fetchedList: List<*>?
    ): ArrayList<Any?> {
        // Always returns a new list with cached items first and fetched ones after. Null lists are
        // skipped and duplicates are kept, so [a, b] and [b] give [a, b, b].
        val mergedList = ArrayList<Any?>()
        cachedList?.let { mergedList.addAll(it) }
        fetchedList?.let { mergedList.addAll(it) }
        return mergedList
    }
    }

	// The no-argument constructor fixes the variant at 4.
	constructor() : this(4)
	
	// Only the listed values pass through unchanged; any other value, such as 9, becomes 5.
	constructor(variant: Int, any: Int) : this(
		when(variant)
		{
			7, 8, 10, 11, 13, 15, 16, 17, 20, 21, 23, 24, 25, 27, 28, 29
			-> variant
			else-> 5
		}
	)
	fun getMetricsDb(context: Context): MetricsDb {
		val MetricsDbInstance = MetricsDb.n
        // The cached instance is checked once without the lock and again inside it, so callers
        // locking the same helper do not both build the database. The application context is used
        // so the stored database holds no activity. Any exception while building is rethrown as
        // IllegalStateException.
        return MetricsDbInstance ?: synchronized(this) {
            val MetricsDbInstance = MetricsDb.n
            MetricsDbInstance ?: try {
                val appContext = context.applicationContext
                val db = e_2.n0(
                    appContext,
					MetricsDb::class.java,
                    "metrics-db"
                ).build() as MetricsDb
                MetricsDb.n = db
                db
            } catch (e: Exception) {
                throw IllegalStateException("Database creation failed", e)
            }
        }
	}


	// The timeout depends on the variant and on the mediation the ad is served through.
	fun getMediationTimeout(): Duration = when (variant) {
        // Variant 15 gets 8 seconds under LevelPlay, AdMob or MAX and 9 seconds otherwise,
        // including when no mediation info is set. Every other variant uses 26 and 14 seconds in
        // the same way.
        15 -> Moloco.getMediationInfo()?.name
            ?.let { name ->
                when (name) {
                    "LevelPlay", "AdMob", "MAX" -> 8.seconds
                    else -> 9.seconds
                }
            } ?: 9.seconds
        else -> Moloco.getMediationInfo()?.name
            ?.let { name ->
                when (name) {
                    "LevelPlay", "AdMob", "MAX" -> 26.seconds
                    else -> 14.seconds
                }
            } ?: 14.seconds
    }


	fun cancelVastActivityJob() {
            // Only an active value is cancelled and cleared; an inactive one stays in
            // VastActivity.l.
            VastActivity.l
                ?.takeIf { it.isActive }
                ?.let { job ->
                    job.cancel()
                    VastActivity.l = null
                }
    }

	// Variants 0 to 2 pick a concurrent, sorted or insertion-ordered map; every other variant gets
	// LinkedTreeMap(true).
	final override fun construct(): Any = when (variant) {
        0 -> ConcurrentHashMap<Any, Any>()
        1 -> TreeMap<Any, Any>()
        2 -> LinkedHashMap<Any, Any>()
        else -> LinkedTreeMap<Any, Any>(true)
    }

	final override fun destroy() {}

	final override fun k(
        context: Context,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.CustomUserEventService,
        assets: F_2?,
        handler: com.moloco.sdk.internal.publisher.j_2?,
        secondaryHandler: com.moloco.sdk.internal.publisher.j_2?,
        includeOptional: Boolean,
        viewVisibilityTracker: MolocoAdHelper,
        optionalComponent: com.moloco.sdk.internal.publisher.nativead.j_2?,
        renderHandler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.h_2?
    ): ComposeView? {
        return when (variant) {
            // Variant 18 also requires an icon and renders with a different composable block;
            // every other variant leaves the icon out.
            18 -> {
                // A missing required asset returns null before any view is built. Description and
                // rating may be null and are passed on as they are.
                val icon = iconOf(assets, handler) ?: return null
                val title = titleOf(assets, handler) ?: return null
                val media = mediaOf(assets, handler) ?: return null
                val callToAction = callToActionOf(assets, handler) ?: return null
                val description = descriptionOf(assets, handler)
                val rating = ratingOf(assets, handler)
                // The optional component is dropped unless includeOptional is true.
                val optional = if (includeOptional) optionalComponent else null
                // Clicks invoke handler when one is present and do nothing otherwise.
                val onClick: () -> Unit = { handler?.invoke() }
                q_2.u(
                    context,
                    composableLambdaInstance(
                        -459374721,
                        block = com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.b_2(
                            icon, title, description, media, rating, callToAction, optional, onClick
                        ),
                        tracked = true
                    )
                )
            }
            else -> {
                val title = titleOf(assets, handler) ?: return null
                val media = mediaOf(assets, handler) ?: return null
                val callToAction = callToActionOf(assets, handler) ?: return null
                val description = descriptionOf(assets, handler)
                val rating = ratingOf(assets, handler)
                val optional = if (includeOptional) optionalComponent else null
                val onClick: () -> Unit = { handler?.invoke() }
                q_2.u(
                    context,
                    composableLambdaInstance(
                        -1179933729,
                        block = com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.e_2(
                            title, description, media, rating, callToAction, optional, onClick
                        ),
                        tracked = true
                    )
                )
            }
        }
    }
    
}
