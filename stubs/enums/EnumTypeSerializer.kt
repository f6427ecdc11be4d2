// Stand-in for kotlinx.serialization's enum serializer (internal to the library): the enum's
// constants and an optional descriptor that replaces the generated one.
package enums

import kotlinx.serialization.descriptors.SerialDescriptor

class EnumTypeSerializer(val values: Array<out Enum<*>>, val overriddenDescriptor: SerialDescriptor?)
