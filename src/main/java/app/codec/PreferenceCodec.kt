package app.codec

import app.ads.PreferenceAccessor

/**
 * A preference accessor that keeps its values as strings made by a serializer's codec.
 */
interface PreferenceCodec : PreferenceAccessor
