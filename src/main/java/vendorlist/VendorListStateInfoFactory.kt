package vendorlist

/**
 * Builds the default consent state for a vendor list.
 */
interface VendorListStateInfoFactory
