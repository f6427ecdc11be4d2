// Stand-in for Guava's Serialization.FieldSetter (com.google.common.collect), which the library
// keeps package-private: a field opened for writing while an object is deserialized.
package collect

import java.lang.reflect.Field

class FieldWrapper(val field: Field) {
    init {
        field.isAccessible = true
    }
}
