// Stand-in for the HTTP client's request builder inside the Moloco SDK: only the headers that the
// project's callbacks set.
package Ge

class n_2 {
    val headers = LinkedHashMap<String, String>()
}
