// Stand-in for the HTTP client's timeout settings inside the Moloco SDK; [c] is the socket
// timeout in milliseconds, null when none is set.
package Be

class a0_2(@JvmField val c: Long?)
