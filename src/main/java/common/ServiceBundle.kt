package common

/**
 * What a native ad loader caches its assets with; kind tells the formats apart (18 image, 19
 * video).
 */
class ServiceBundle(val kind: Int)
