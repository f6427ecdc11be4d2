package vendorlist

/**
 * Gives the vendor list's JSON in the language asked for.
 */
interface VendorListSource {
    fun loadVendorList(language: String): String
}
