// Stand-in for the Vungle SDK's dialog click relay in its presenter (SDK internal): a click on a
// dialog the presenter shows is handed on to the listener that the presenter gave it.
package com.vungle.ads.internal.presenter

import android.content.DialogInterface

class x_2(private val listener: DialogInterface.OnClickListener?) {
    companion object {
        @JvmStatic
        fun a(relay: x_2, dialog: DialogInterface?, which: Int) {
            relay.listener?.onClick(dialog, which)
        }
    }
}
