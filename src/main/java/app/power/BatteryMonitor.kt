/*
 * Tracks whether the device is charging in a BehaviorSubject. The subject is seeded from the
 * sticky battery broadcast and updated from power connect and disconnect broadcasts. The init
 * chain observes those broadcasts on the computation scheduler. It keeps power actions, maps them
 * to connected or not, and hands the result through SwitchingCallback to react, which pushes it
 * into chargingState.
 */
package app.power

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import broadcast.BroadcastObservable

import app.ads.config.SwitchingCallback
import app.battery.router.AdapterRouter

import rxfunctions.FunctionAdapter

import compat.ReceiverCompat

import rxconsumers.ConsumerAdapter as FunctionConsumer

import io.reactivex.internal.functions.Functions

import operators.FilterFlow
import operators.MapFlow
import flows.SubscribeFlow as PeekFlow

import io.reactivex.Observable

import scheduling.ComputationScheduler as SchedulerProvider

import io.reactivex.subjects.BehaviorSubject

class BatteryMonitor(
    val context: Context,
) : AdapterRouter {
    /**
     * Because the subject is seeded at construction, new subscribers get the current state
     * immediately. This initializer runs before init, which uses context only after it.
     */
    val chargingState = BehaviorSubject.createDefault(readBatteryInfo().isCharging)

    // Each power connect or disconnect that SwitchingCallback kind 25 hands on.
    override val react = AdapterRouter.ChargingReaction { chargingState.onNext(it) }

    init {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        val broadcasts = BroadcastObservable(context, filter)
        val observed = Observable.create(BroadcastOnSubscribe(broadcasts, 0))
            .observeOn(SchedulerProvider.get())
        val powerChangeFilter = PowerConnectionFilter.powerChangeFilter
        val powerChanges = FilterFlow(observed, FunctionAdapter(19, powerChangeFilter), 0)
        val powerConnectedFilter = PowerConnectionFilter.powerConnectedFilter
        // ACTION_POWER_CONNECTED maps to true and ACTION_POWER_DISCONNECTED maps to false.
        val connectedStates = MapFlow(powerChanges, FunctionAdapter(17, powerConnectedFilter), 0)
        val onConnectedChange = FunctionConsumer(29, SwitchingCallback(this, 25))
        PeekFlow(
            connectedStates,
            onConnectedChange,
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        ).subscribe()
    }

    // Reads the sticky battery broadcast; no receiver is registered.
    fun readBatteryInfo(): BatteryInfo {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver only returns the sticky intent, which may be null; each field
        // then falls back to its default.
        val intent = ReceiverCompat.registerReceiver(context, null, filter, 4)

        // Temperature arrives in tenths of a degree, so 250 becomes 25.0. isCharging is true for
        // any nonzero plugged value.
        return BatteryInfo(
            levelPercent = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0,
            temperatureCelsius = (intent?.getIntExtra(
                BatteryManager.EXTRA_TEMPERATURE,
                0
            ) ?: 0) / 10f,
            healthCode = intent?.getIntExtra(
                BatteryManager.EXTRA_HEALTH,
                BatteryManager.BATTERY_HEALTH_UNKNOWN
            ) ?: BatteryManager.BATTERY_HEALTH_UNKNOWN,
            isCharging = (intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
        )
    }
}
