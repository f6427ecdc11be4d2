/*
 * Adapts a PixelCopy completion callback by passing its result code, with the stored reference and
 * target, to m9_2.a.
 */
package app.capture

import android.view.PixelCopy
import com.inmobi.media.m9_2
import kotlin.jvm.internal.Ref

class PixelCopyFinishedListener(
	private val resultRef: Ref.ObjectRef<*>?,
	private val target: m9_2
) : PixelCopy.OnPixelCopyFinishedListener {

	override fun onPixelCopyFinished(copyResult: Int) {
		m9_2.a(resultRef, target, copyResult)
	}
}
