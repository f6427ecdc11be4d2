package adrequest

/**
 * An ad request as the post-bid code passes it around.
 */
interface AdRequest
