package util

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import consent.analytics.legIntElements
import consent.analytics.purposeElements
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Picks the analytics elements that each kind of consent covers.
 */
object PrefsFactory {
    fun purposesOf(list: List<AnalyticsData>): List<AnalyticsData> = purposeElements(list)

    fun legIntOf(list: List<AnalyticsData>): List<AnalyticsData> = legIntElements(list)

    /**
     * ads/facebook/FacebookAnalytics: RxKotlin's subscribeBy with the callbacks in their decompiled
     * form (error, completion, item).
     */
    @JvmStatic
    fun subscribeBy(
        source: Observable<*>,
        onError: (Any?) -> Any?,
        onComplete: () -> Any?,
        onNext: (Any?) -> Any?,
    ): Disposable = source.subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

    /**
     * Takes [view] out of its parent; with [clearChildren] it also drops the views that it holds.
     */
    @JvmStatic
    fun removeFromParent(view: View, clearChildren: Boolean) {
        (view.parent as? ViewGroup)?.removeView(view)
        if (clearChildren && view is ViewGroup) {
            view.removeAllViews()
        }
    }
}
