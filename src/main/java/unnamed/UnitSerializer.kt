/*
 * Serializes Unit by passing every operation to an EnumCache built for the single value
 * kotlin.Unit.
 */
package unnamed

object UnitSerializer: ElementSerializer<Unit> {
    private val delegate = EnumCache(Unit, "kotlin.Unit")
    override val descriptor get() = delegate.descriptor
    override fun serialize(encoder: Encoder, value: Unit) = delegate.serialize(encoder, value)
    /**
     * The delegate's result is discarded, because Unit carries no data.
     */
    override fun deserialize(decoder: Decoder) {
        delegate.deserialize(decoder)
    }
}
