package adsconfig

/**
 * The ads configuration as the controller reads it. A null value is a setting that the remote
 * configuration left out; readers then use their default.
 */
interface AdsConfig {

    fun controllerConfig(): ControllerConfig?

    interface ControllerConfig {
        fun isEnabled(): Boolean?
        fun networks(): List<String>?
        fun retryEnabled(): Boolean?
        fun delaySeconds(): Long?
        fun retrySeconds(): List<Long>?
        fun autoReloadEnabled(): Boolean?
        fun networkLimits(): NetworkLimits?
        fun thresholds(): Thresholds?
        fun timeouts(): Timeouts?
        fun preloadEnabled(): Boolean?
        fun preloadLimit(): Int?
        fun startDelay(): Int?
        fun maxHistorySize(): Int?
    }

    interface NetworkLimits {
        fun maxCount(): Int?
        fun names(): List<String>?
    }

    interface Thresholds {
        fun networks(): Set<String>?
        fun loadLimit(): Int?
        fun showLimit(): Int?
        fun sessionLimit(): Int?
        fun periodSeconds(): Int?
        fun failLimit(): Int?
        fun resetOnSession(): Boolean?
    }

    interface Timeouts {
        fun loadSeconds(): Long?
        fun primarySeconds(): Long?
    }
}
