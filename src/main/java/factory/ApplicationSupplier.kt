package factory

import android.app.Application
import banner.overlay.DefaultRendererSupplier

/**
 * Makes what the banner overlay of the [application] watches ([kind] 1, the one kind): the banner
 * view now shown, which starts empty as the default one does.
 */
class ApplicationSupplier(val application: Application, val kind: Int) : () -> Any {
    override fun invoke(): Any = DefaultRendererSupplier()
}
