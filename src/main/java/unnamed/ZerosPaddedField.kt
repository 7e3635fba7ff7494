/*
 * Describes a numeric field for both formatting and parsing. The formatter reads the value through
 * the descriptor accessor's getterNotNull and pads it using zerosToAdd.
 */
package unnamed

abstract class ZerosPaddedField(
    @JvmField val fieldDescriptor: FieldDescriptor,
    @JvmField val zerosToAdd: List<*>
) : FieldSpec {
    override fun formatter(): ValueFormatter {
        return PaddedFormatter(
            GetterReference(
                1, this.fieldDescriptor.accessor, FieldAccessor::class.java, "getterNotNull",
                "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;", 0, 0
            ),
            this.zerosToAdd
        )
    }

    /**
     * Parsing uses one span with a single NumberConsumer that writes through the same accessor
     * under the field's name, with bounds 1 and 9.
     */
    override fun parser(): ParserPlan {
        val field = this.fieldDescriptor
        return ParserPlan(
            ListUtils.listOf(NumberSpanParser(ListUtils.listOf(NumberConsumer(1, 9, field.accessor, field.name)))),
            EmptyList
        )
    }

    override fun field(): FormatField {
        return this.fieldDescriptor
    }
}
