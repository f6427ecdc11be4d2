/*
 * Keeps one RxJava interval subscription that ticks every periodSeconds, with the first tick after
 * one full period, until stop disposes it.
 */
package app.timer

import app.dispatch2.DispatchLambda
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Work that runs every [periodSeconds] once started, until stopped.
 */
abstract class PeriodicTask(private val periodSeconds: Long) {

    private var ticks: Disposable? = null

    abstract fun run()

    fun start() {
        // A repeated start does nothing while a subscription is held, so ticks never double up.
        if (ticks != null) return
        val tick = DispatchLambda(this, 14)
        ticks = Flowable.interval(periodSeconds, periodSeconds, TimeUnit.SECONDS).subscribe { tick(it) }
    }

    fun stop() {
        ticks?.dispose()
        ticks = null
    }
}
