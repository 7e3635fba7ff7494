/*
 * Decodes a JSON array node one element at a time, using each element's position as its name.
 */
package unnamed

class JsonArrayDecoder(
    json: AnnotationScanner,
    private val value: JsonArrayNode,
) : JsonTreeDecoderBase(json) {

    override val currentElement: JsonNode
        get() = value

    private val size: Int = value.content.size
    /**
     * Starts at -1 so that the first decodeElementIndex call returns 0.
     */
    private var index: Int = -1

    override fun elementName(descriptor: ElementDescriptor, index: Int): String {
        return index.toString()
    }

    /**
     * Tags are the decimal indices produced by elementName.
     */
    override fun elementAt(tag: String): JsonNode {
        return value[tag.toInt()]
    }

    override fun decodeElementIndex(descriptor: ElementDescriptor): Int {
        // For a three-element array, successive calls give 0, 1, 2 and then -1.
        if (index < size - 1) return ++index
        // -1 tells the caller that all elements have been read
        return -1
    }
}
