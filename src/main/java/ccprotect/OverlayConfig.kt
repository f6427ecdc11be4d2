package ccprotect

/**
 * The click-protection overlay: its width in percent of the banner's and where it sits.
 */
data class OverlayConfig(val widthPercent: Float, val alignment: OverlayAlignment)
