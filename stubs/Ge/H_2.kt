// Stand-in for the decoded view of a URL's parameters in the HTTP client inside the Moloco SDK.
package Ge

class H_2(@JvmField val encoded: z_2)
