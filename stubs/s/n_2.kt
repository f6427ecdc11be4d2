// Stand-in for a Moloco SDK lambda: the click action of a native ad's asset (kinds 22 and 23, a
// linked asset and the call to action), which hands the asset's id to the click listener.
package s

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.D_2

class n_2(private val kind: Int, private val onAssetIdClick: (Any?) -> Unit, private val asset: Any?) : () -> Unit {
    override fun invoke() {
        onAssetIdClick((asset as D_2).a.a)
    }
}
