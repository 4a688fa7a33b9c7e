/*
 * Holds the fixed shape of a serializable class by copying element names, descriptors, annotations
 * and optional flags from a builder into arrays indexed by element position. Index lookups read
 * those arrays directly, and name lookup goes through a name-to-index map built once at
 * construction. Hash code and equality both rest on the serial name and type parameter
 * descriptors, and equality also compares each element's serial name and kind.
 */
package app.serial.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import serialization.CachedNames
import serialization.toDescriptorArray
import util.hashCodeImpl

@PublishedApi
internal class ClassSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {

    override val annotations: List<Annotation> = builder.annotations

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    /**
     * This is the set form of the element names returned by cachedSerialNames, so a duplicated
     * name appears only once here but stays in elementNameArray.
     */
    private val elementNames: Set<String> = builder.elementNames.toSet()
    private val elementNameArray: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> =
        builder.elementDescriptors.toDescriptorArray()
    private val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()
    private val elementOptionals: BooleanArray = builder.elementOptionals.toBooleanArray()
    /**
     * The map is built from the array, so a duplicated name maps to its last index; for example,
     * names [a, b, a] give a -> 2.
     */
    private val elementIndices: Map<String, Int> =
        elementNameArray.withIndex().associate { (i, v) -> v to i }

    override fun cachedSerialNames(): Set<String> = elementNames

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    /**
     * An out-of-range index throws ArrayIndexOutOfBoundsException from the array access.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun getElementName(index: Int): String = elementNameArray[index]

    private val typeParameterDescriptors: Array<SerialDescriptor> =
        typeParameters.toDescriptorArray()

    /**
     * The hash is computed on first use and then reused, since the arrays it reads are not
     * reassigned after construction.
     */
    private val _hashCode: Int by lazy { hashCodeImpl(this, typeParameterDescriptors) }

    override fun hashCode(): Int = _hashCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = (other as? ClassSerialDescriptor) ?: return false
        if (this.serialName != that.serialName) return false
        if (!typeParameterDescriptors.contentEquals(that.typeParameterDescriptors)) return false
        if (elementsCount != that.elementsCount) return false
        // Elements are compared only by their descriptors' serial name and kind, not by element
        // name, annotations or optional flags.
        for (index in 0 until elementsCount) {
            if (
                !getElementDescriptor(index).serialName.contentEquals(
                    that.getElementDescriptor(index).serialName
                )
            ) {
                return false
            }

            if (
                !getElementDescriptor(index).kind.equals(
                    that.getElementDescriptor(index).kind
                )
            ) {
                return false
            }
        }
        return true
    }

    /**
     * A descriptor with two int elements renders as Point(x: kotlin.Int, y: kotlin.Int).
     */
    override fun toString(): String {
        return (0 until elementsCount).joinToString(", ", "$serialName(", ")") {
            getElementName(it) + ": " + getElementDescriptor(it).serialName
        }
    }

    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementAnnotations[index]

    override fun isElementOptional(index: Int): Boolean = elementOptionals[index]
}
