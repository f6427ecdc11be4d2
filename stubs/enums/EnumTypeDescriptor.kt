// Stand-in for kotlinx.serialization's enum descriptor (internal to the library): one element per
// constant name, each an object.
package enums

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class EnumTypeDescriptor(override val serialName: String, private val capacity: Int) : SerialDescriptor {

    private val names = ArrayList<String>(capacity)
    private val optional = ArrayList<Boolean>(capacity)

    override val kind: SerialKind get() = SerialKind.ENUM

    override val elementsCount: Int get() = names.size

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override fun getElementName(index: Int): String = names[index]

    /**
     * An unknown name gives -1 here, unlike kotlinx.serialization, whose descriptors return
     * CompositeDecoder.UNKNOWN_NAME (-3).
     */
    override fun getElementIndex(name: String): Int = names.indexOf(name)

    /**
     * Always empty here; the library's descriptors can carry annotations for each element.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor(serialName + "." + names[index], StructureKind.OBJECT)

    override fun isElementOptional(index: Int): Boolean = optional[index]
}
