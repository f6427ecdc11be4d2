/*
 * Serves as a one-argument callback whose behavior depends on kind: kind 0 calls the lambda held
 * in a State when enabled, and kinds other than 0 to 3 append one byte to a StringBuilder in
 * URL-encoded form, with enabled turning a space into a plus sign.
 */
package app.nativead

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.x0_2
import codec.UrlCodec

class ByteEncodingAppender(val target: Any?, val enabled: Boolean, val kind: Int) : (Any?) -> Unit {

    /**
     * Builds the click variant: kind 0, with the State as target.
     */
    constructor(enabled: Boolean, onClickState: State<() -> Unit>) : this(onClickState, enabled, 0)

    fun failOnMissingReceiver() {
        when (kind) {
            1, 2, 3 -> throw NullPointerException("\$this\$\$receiver")
            else -> throw NullPointerException("\$this\$null")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                input as Offset
                if (enabled) {
                    (target as State<() -> Unit>).value()
                }
            }
            1, 2, 3 -> {
                x0_2.y(input)
                failOnMissingReceiver()
                throw NullPointerException()
            }
            else -> {
                val octet = (input as Number).toByte()
                val builder = target as StringBuilder
                // Bytes in either allowed set are copied as characters and all others are
                // percent-encoded, except that with enabled true a space byte outside both sets
                // (0x20) becomes '+'.
                if (octet !in UrlCodec.urlAlphabet && octet !in UrlCodec.oauthSymbols) {
                    if (enabled && (octet.toInt().toChar() == ' ')) {
                        builder.append('+')
                    } else {
                        builder.append(UrlCodec.percentEncode(octet))
                    }
                } else {
                    builder.append(octet.toInt().toChar())
                }
            }
        }
    }
}
