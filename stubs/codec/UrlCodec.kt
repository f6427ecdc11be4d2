// Stand-in for Ktor's URL codec tables (internal to Ktor): the bytes that stay as they are in an
// encoded URL parameter (letters, digits, and the OAuth symbols - . _ ~), and percent-encoding of
// any other byte.
package codec

object UrlCodec {

    val urlAlphabet: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    val oauthSymbols: Set<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }.toSet()

    /** "%" and the byte's two upper-case hex digits, e.g. a space gives "%20". */
    fun percentEncode(octet: Byte): String {
        val value = octet.toInt() and 0xFF
        return "%" + "0123456789ABCDEF"[value shr 4] + "0123456789ABCDEF"[value and 0x0F]
    }
}
