// Stand-in for an attribute key of the HTTP client inside the Moloco SDK.
package Ie

class a_2<T>(@JvmField val name: String)
