package zip

/**
 * The function that zips an array of values into one result.
 */
class ZipState(@JvmField val zipper: Any)
