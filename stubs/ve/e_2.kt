// Stand-in for the factory of the HTTP client's list of installed plug-ins inside the Moloco SDK.
package ve

import Ie.b_2

object e_2 {
    @JvmField
    val d: () -> Any = { b_2() }
}
