package util

import app.ads.interstitial.config.InterstitialConfig
import app.ads.rewarded.config.RewardedConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Subscribing with plain functions, through RxKotlin's subscribeBy.
 */
object Extensions {

    @JvmStatic
    fun subscribeCompletable(
        source: Completable,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit
    ): Disposable = source.subscribeBy(onError = onError, onComplete = onComplete)

    /**
     * mask is the default-argument mask of the call: bit 1 set means no onComplete is given.
     */
    @JvmStatic
    fun <T : Any> subscribeObservable(
        source: Observable<T>,
        onError: (Throwable) -> Unit,
        onNext: (T) -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ): Disposable = source.subscribeBy(onError = onError, onNext = onNext)

    /**
     * Whether the config lets an interstitial show at [placement].
     */
    @JvmStatic
    fun isPlacementEnabled(config: InterstitialConfig, placement: String): Boolean = placement in config.placements

    /**
     * Whether the config lets a rewarded ad show at [placement].
     */
    @JvmStatic
    fun isPlacementEnabled(config: RewardedConfig, placement: String): Boolean = placement in config.placements
}
