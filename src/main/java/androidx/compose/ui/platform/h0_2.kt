package androidx.compose.ui.platform

/**
 * A merged static holder of Compose UI's composition locals.
 */
object h0_2 {

    @JvmField
    val e = LocalDensity

    @JvmField
    val k = LocalLayoutDirection

    @JvmField
    val p = LocalViewConfiguration
}
