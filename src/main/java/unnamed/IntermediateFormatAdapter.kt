/*
 * Exposes a given format cache as the intermediate format, with an empty default target, and reads
 * values from parsed targets.
 */
package unnamed

class IntermediateFormatAdapter(
    val format: FormatCache
) : FormatAdapterBase() {
    override val intermediateFormat: FormatCache
        get() = format

    override val targetFormat: OperationTarget
        get() = IntermediateDefaults.emptyTarget

    override fun valueFromIntermediate(intermediate: OperationTarget): Any? {
        // Throws ClassCastException when the intermediate is not a ParsedTarget.
        return (intermediate as ParsedTarget).resolveValue()
    }
}
