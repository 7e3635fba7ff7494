/*
 * Turns a format intermediate into its final value by casting it to PartialValue and completing
 * it, starting from FormatDefaults.initial.
 */
package unnamed

class FormatConverter(
    val actualFormat: FormatCache,
) : ConvertingFormat() {
    public override fun cachedFormat(): FormatCache = actualFormat
    public override fun initialIntermediate(): FormatIntermediate = FormatDefaults.initial
    public override fun convert(intermediate: FormatIntermediate): Any? {
        return (intermediate as PartialValue).complete()
    }
}
