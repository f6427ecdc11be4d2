// Stand-in for the user agent plug-in of the HTTP client inside the Moloco SDK: [a] the agent.
package Be

class i0_2(@JvmField val a: String?)
