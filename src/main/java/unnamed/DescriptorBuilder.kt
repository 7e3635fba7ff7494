/*
 * Adds two elements to a serial descriptor from the key and value serializers' descriptors; kind 0
 * names them key and value, and any other kind names them first and second.
 */
package unnamed

class DescriptorBuilder(
    val keySerializer: ElementSerializer,
    val valueSerializer: ElementSerializer,
    val kind: Int
) : (SerialDescriptorBuilder) -> kotlin.Unit {
    override fun invoke(buildable: SerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                buildable.element("key", keySerializer.descriptor())
                buildable.element("value", valueSerializer.descriptor())
            }
            else -> {
                buildable.element("first", keySerializer.descriptor())
                buildable.element("second", valueSerializer.descriptor())
            }
        }
    }
}
