// Stand-in for the Amazon Publisher Services perf-metrics builder: the event being built, the
// session id and the error of each step, set by the ad code as it runs.
package metrics

class Flow {
    @JvmField var source: PerfEntry? = null
    @JvmField var sessionId: String? = null
    @JvmField var fetchError: Any? = null
    @JvmField var adError: Any? = null
    @JvmField var creativeError: Any? = null
    @JvmField var bannerError: Any? = null
    @JvmField var initError: Any? = null
    @JvmField var videoError: Any? = null
}
