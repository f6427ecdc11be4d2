// Stand-in for the URL parameters builder of the HTTP client inside the Moloco SDK.
package Ge

class z_2 : Ie.n_2()
