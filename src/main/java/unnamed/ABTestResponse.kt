/*
 * Holds an experiment's group and description for kotlinx.serialization. The bitmask constructor
 * keeps a field only when its bit is set: seen = 2 keeps description and leaves group null,
 * whatever value was passed for it. write emits both fields at fixed descriptor indices.
 */
package unnamed

import kotlinx.serialization.builtins.serializer

/** An experiment's answer: the group the user falls in and its description, each absent when not sent. */
data class ABTestResponse(
    val group: String? = null,
    val description: String? = null,
) {
    /** The decoding constructor: seen has bit 0 for group and 1 for description, both optional. */
    constructor(seen: Int, group: String?, description: String?) : this(
        if ((seen and 1) == 0) null else group,
        if ((seen and 2) == 0) null else description,
    )

    companion object {
        /** Writes each element only when it is set or when defaults are encoded. */
        @JvmStatic
        fun write(self: ABTestResponse, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Index 0 must match group's position in the descriptor and the seen bit value 1 that
            // the constructor checks.
            output.writeOptional(descriptor, 0, String.serializer(), self.group)
            // Index 1 pairs with seen bit value 2 for description.
            output.writeOptional(descriptor, 1, String.serializer(), self.description)
        }
    }
}
