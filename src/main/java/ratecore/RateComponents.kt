package ratecore

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.lorrafen.rate.ui.RateActivity
import com.lorrafen.template.R
import io.reactivex.subjects.PublishSubject
import registry.ModuleRegistry

/**
 * The rate dialog's parts, made once for the process: its settings (from the app's resources), the
 * stored attempt count and flags, the shown/closed/rated/canceled statistics, and the stream of the
 * dialog's states (1 shown, 2 closed, 3 rated, 4 canceled).
 */
class RateComponents private constructor(context: Context) {

    private val context = context.applicationContext

    val config = Config(context)

    val storage = Storage(context.getSharedPreferences("lorrafen_rate", Context.MODE_PRIVATE))

    val stats = Stats(storage.prefs)

    val consent: PublishSubject<Int> = PublishSubject.create()

    /**
     * Opens the dialog's activity; false when it could not be started.
     */
    fun showDialog(): Boolean = try {
        context.startActivity(Intent(context, RateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: RuntimeException) {
        false
    }

    class Config(context: Context) {
        private val res = context.resources
        val enabled: Boolean = res.getBoolean(R.bool.rate_enabled)
        val platform: String = res.getString(R.string.rate_platform)
        val title: String = res.getString(R.string.rate_title)
        val message: String = res.getString(R.string.rate_message)
        val positiveButtonText: String = res.getString(R.string.rate_positive)
        val negativeButtonText: String = res.getString(R.string.rate_negative)
        val firstShow: Int = res.getInteger(R.integer.rate_first_show)
        val interval: Int = res.getInteger(R.integer.rate_interval)
    }

    class Storage(val prefs: SharedPreferences) {
        fun rateCount(): Int = prefs.getInt("rate_count", 0)

        /**
         * True on the config's first attempt and on every interval-th attempt after it.
         */
        fun isRateAllowed(config: Config): Boolean {
            val count = rateCount()
            return count >= config.firstShow && (count - config.firstShow) % config.interval.coerceAtLeast(1) == 0
        }

        fun disable() {
            prefs.edit().putBoolean("rate_is_disabled", true).apply()
        }
    }

    /**
     * How often the dialog reached each state, kept with the rate settings.
     */
    class Stats(private val prefs: SharedPreferences) {
        fun track(state: Int) {
            val key = "rate_state_$state"
            prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
        }

        fun count(state: Int): Int = prefs.getInt("rate_state_$state", 0)
    }

    companion object {
        private val single by lazy { RateComponents(ModuleRegistry.context) }

        @JvmStatic
        fun get(): RateComponents = single
    }
}
