package holder

/**
 * The vendor list's JSON as last stored, kept in memory; null until a list is stored in this run.
 */
class VendorListHolder {
    @Volatile
    var cachedJson: String? = null
}
