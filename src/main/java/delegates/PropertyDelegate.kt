package delegates

import kotlin.properties.ReadWriteProperty

/**
 * A delegated property whose value is kept by the delegate.
 */
interface PropertyDelegate : ReadWriteProperty<Any?, Any>
