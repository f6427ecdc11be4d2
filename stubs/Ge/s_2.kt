// Stand-in for a message with headers in the HTTP client inside the Moloco SDK.
package Ge

interface s_2 {
    val headers: Ie.n_2
}
