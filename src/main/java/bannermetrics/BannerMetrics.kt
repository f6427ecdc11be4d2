package bannermetrics

/**
 * Counts the banner's loads and how many were filled, with the last load's duration.
 */
class BannerMetrics {

    var loads = 0
        private set

    var filled = 0
        private set

    var lastLoadMillis = 0L
        private set

    fun onLoadFinished(success: Boolean, durationMillis: Long) {
        loads++
        if (success) filled++
        lastLoadMillis = durationMillis
    }
}
