/*
 * Routes callbacks from RxJava, coroutines, the Amazon DTB SDK and the Google rewarded-ad listener
 * to one wrapped target, with the integer kind choosing which cast and forwarding path each method
 * takes. Kind 0 mostly forwards to a CompletableObserver or an AmazonAdRequest listener, while
 * other kinds resume a coroutine continuation with a success or failure result. The same object
 * also serves as a property delegate. Under kind 0 it holds an AtomicInteger state, read and
 * written through getValue and setValue with logged transitions. Under other kinds it holds a
 * plain value that must be set before it is read.
 */
package app.ads

import adresult.AdResponseFailure
import adresult.AdResponseSuccess
import amazonads.AmazonAd
import amazonads.AmazonAdError
import amazonads.AmazonAdRequest
import app.sdk.SdkInfoHolder
import io.reactivex.internal.functions.ObjectHelper
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import combine.PairCombiner
import control.AdController
import kotlinx.coroutines.CancellableContinuation
import delegates.PropertyDelegate
import handlers.CancelHandler
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import kotlin.reflect.KProperty
import adlog.IronSourceLoggers
import facade.AdsFacadeImpl as AdsManager
import io.reactivex.CompletableObserver
import observers.ResultObserver
import predicate.SixArgPredicate
import reactive.BiMapper
import reactive.Mapper
import rewarded.RewardedAdHandler
import rewardedinterstitial.RewardedInterstitialHandler
import rewardedvideo.RewardedVideoHandler
import io.reactivex.disposables.Disposable
import kotlin.coroutines.Continuation
import util.ObservableUtils
import zip.ZipState

// One adapter serving several callback roles; [kind] selects the role and what [target] holds.
@Suppress("UNCHECKED_CAST")
class CallbackAdapter : Mapper, OnUserEarnedRewardListener, ResultObserver, PropertyDelegate, DTBAdCallback {

    /**
     * With kind 1 the delegate starts unset, so getValue throws until setValue runs. Any other
     * kind starts with a counter at 0, which updateState names NOT_INITIALIZED.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                this.target = null
            }
            else -> {
                this.target = AtomicInteger(0)
            }
        }
    }

    /**
     * Fixed at construction. Every override dispatches on it, so it must match the runtime type of
     * target or the casts throw ClassCastException.
     */
    private val kind: Int
    internal var target: Any?

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Kind 0 forwards to a CompletableObserver. Any other kind registers a cancel handler on the
     * continuation.
     */
    override fun onSubscribe(handle: Disposable) {
        when (kind) {
            0 -> (target as CompletableObserver).onSubscribe(handle)
            else -> (target as CancellableContinuation<Any?>).invokeOnCancellation(CancelHandler(handle, 13))
        }
    }

    /**
     * Kind 0 returns the controller's tracking result. Kinds 1 and 2 expect an Object array and
     * unpack it. Any other kind wraps the single input in a one-element array for the zip state's
     * zipper, and a null result throws NullPointerException with the zipper message.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            0 -> {
                val track = o as String
                return (target as AdController).track()
            }
            1 -> return unpackArgs(o as Array<Any?>)
            2 -> return unpackArgs(o as Array<Any?>)
            else -> {
                val value = ((target as ZipState).zipper as Mapper).apply(arrayOf(o))
                ObjectHelper.requireNonNull(value, "The zipper returned a null value")
                return value
            }
        }
    }

    /**
     * Kind 1 needs exactly two elements, combined by the PairCombiner. Any other kind needs six,
     * passed in order to the predicate function with the result cast to Boolean. For example, a
     * three-element array under kind 1 throws "Array of size 2 expected but got 3".
     */
    fun unpackArgs(os: Array<Any?>): Any? {
        when (kind) {
            1 -> {
                if (os.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + os.size)
                }
                val combiner = target as BiMapper
                return (combiner as PairCombiner).combine(os[0], os[1])
            }
            else -> {
                if (os.size != 6) {
                    throw IllegalArgumentException("Array of size 6 expected but got " + os.size)
                }
                val holder = target as SixArgPredicate
                val function = holder.function as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                return function(os[0], os[1], os[2], os[3], os[4], os[5]) as Boolean
            }
        }
    }

    /**
     * Reads the counter directly. Each read sees whole values written by updateState's set.
     */
    fun readValue(thisRef: AdsManager, property: KProperty<*>): Int {
        return (target as AtomicInteger).get()
    }

    fun getTarget(): Any? {
        return this.target
    }

    /**
     * Kind 0 yields the state number. Other kinds return the stored value, or throw
     * IllegalStateException naming the property while it is still null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        when (kind) {
            0 -> return readValue(thisRef as AdsManager, property)
            else -> return target
                    ?: throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        }
    }

    /**
     * Kind 0 reports the error downstream. Other kinds resume the continuation exceptionally, so
     * the awaiting coroutine throws e.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> return (target as CompletableObserver).onError(e)
            else -> return (target as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Kind 0 wraps code, message and loader into an AmazonAdError; if the request has no listener,
     * nothing happens. Other kinds resume normally with an AdResponseFailure, so the coroutine
     * receives a value rather than an exception.
     */
    override fun onFailure(adError: AdError) {
        when (kind) {
            0 -> {
                (target as AmazonAdRequest).listener?.onFailure(AmazonAdError(adError.code, adError.message, adError.adLoader))
            }
            else -> {
                (target as Continuation<Any?>).resumeWith(Result.success(AdResponseFailure(adError)))
            }
        }
    }

    /**
     * Kind 0 completes the observer and drops the response. Other kinds resume the continuation
     * with the response as its result.
     */
    override fun onSuccess(response: Any) {
        when (kind) {
            0 -> return (target as CompletableObserver).onComplete()
            else -> return (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        when (kind) {
            0 -> {
                val request = target as AmazonAdRequest
                val adLoaderListener = request.listener
                if (adLoaderListener != null) {
                    val loadContainer = request.adFormat
                    val dTBAdResponse = AmazonAd(dtbAdResponse)
                    // -1 marks the size as unknown, and it stays that way when the request carries
                    // no ad format.
                    dTBAdResponse.width = -1
                    dTBAdResponse.height = -1
                    if (loadContainer != null) {
                        dTBAdResponse.adFormat = loadContainer
                        dTBAdResponse.width = ObservableUtils.widthOf(loadContainer)
                        dTBAdResponse.height = ObservableUtils.heightOf(loadContainer)
                    }
                    // The slot UUID comes from the first ad only. An empty list or a non-DTBAdSize
                    // element throws, which is logged here, and the listener is still notified.
                    try {
                        dTBAdResponse.slotUUID = (dtbAdResponse.dtbAds[0] as DTBAdSize).slotUUID
                    } catch (e: Exception) {
                        SdkInfoHolder.log(1, 1, "Error in setting up slot id in ApsAd", e)
                    }
                    adLoaderListener.onSuccess(dTBAdResponse)
                }
            }
            else -> return (target as Continuation<Any?>).resumeWith(Result.success(AdResponseSuccess(dtbAdResponse)))
        }
    }

    /**
     * Kind 0 skips a null listener through the safe call. Kinds 1 to 3 notify the owning handler's
     * callback, which takes no reward item.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (kind) {
            0 -> (target as OnUserEarnedRewardListener?)?.onUserEarnedReward(rewardItem)
            1 -> (target as RewardedAdHandler).callback.onUserEarnedReward()
            2 -> (target as RewardedInterstitialHandler).callback.onUserEarnedReward()
            else -> (target as RewardedVideoHandler).callback.onUserEarnedReward()
        }
    }

    // Stores the new state and logs the transition by state name when the ads logger is enabled.
    fun updateState(thisRef: AdsManager, property: KProperty<*>, i: Int) {
        // The old value is captured before the set so the log can show the transition. For
        // example, 0 followed by setValue(2) logs "NOT_INITIALIZED->INITIALIZED".
        val j: Int = (target as AtomicInteger).get()
        (target as AtomicInteger).set(i)
        val logger = IronSourceLoggers.adsManager
        val level = Level.FINE
        // State names are built only when the logger is enabled. Any value outside 0..3 is logged
        // as "Not Implemented!".
        if (logger.isEnabled) {
            val newState = when (i) {
                0 -> "NOT_INITIALIZED"
                1 -> "INIT_DISABLED"
                2 -> "INITIALIZED"
                3 -> "INIT_FAILED"
                else -> "Not Implemented!"
            }
            val oldState = when (j) {
                0 -> "NOT_INITIALIZED"
                1 -> "INIT_DISABLED"
                2 -> "INITIALIZED"
                3 -> "INIT_FAILED"
                else -> "Not Implemented!"
            }
            logger.logger.log(
                level,
                "AdsManager " + property.name + " changed: " + oldState
                        + "->" + newState
            )
        }
    }

    /**
     * Kind 0 accepts any Number and truncates it with toInt. Other kinds replace target outright,
     * which makes later getValue calls succeed.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        when (kind) {
            0 -> updateState(thisRef as AdsManager, property, (value as Number).toInt())
            else -> target = value
        }
    }
}
