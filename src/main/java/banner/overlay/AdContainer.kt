package banner.overlay

/**
 * A place in the window that holds a banner and what is laid over it: its [layout] in the
 * [context], at its [bannerPosition] (1 top, 2 bottom).
 */
interface AdContainer {
    val context: android.content.Context
    val bannerPosition: Int
    val layout: android.widget.FrameLayout
}
