/*
 * Builds a date-time format by adding padded field structures to a BaseStore. Each field method
 * wraps its padding in a field-specific value inside a PaddingStructure and routes it as a date,
 * time or offset structure. All three routes append to the same store, so the order of calls sets
 * the order of the fields. Format appending, alternative parsing, literal characters and optional
 * sections are handed to helper objects that receive this builder.
 */
package unnamed

class PaddingScopeBuilder(@JvmField val actualBuilder: BaseStore) : PaddingSpec, PaddingSpec3,
    PaddingSpec2, PaddingDecoration {
    override fun builder(): BaseStore {
        return this.actualBuilder
    }

    override fun offsetMinutesOfHour(padding: PaddingItem) {
        addOffsetStructure(PaddingStructure(PaddingValue(padding)))
    }

    override fun year(padding: PaddingItem) {
        addDateStructure(PaddingStructure(PaddingValue2(padding)))
    }

    override fun monthNumber(padding: PaddingItem) {
        addDateStructure(PaddingStructure(PaddingSpecValue(padding)))
    }

    override fun hour(padding: PaddingItem) {
        addTimeStructure(PaddingStructure(PaddingValue3(padding)))
    }

    /**
     * Date, time and offset structures are not kept apart; each is appended to actualBuilder in
     * call order.
     */
    override fun addDateStructure(structure: Structure) {
        addStructure(structure)
    }

    override fun minute(padding: PaddingItem) {
        addTimeStructure(PaddingStructure(PaddingValue4(padding)))
    }

    override fun addTimeStructure(structure: Structure) {
        addStructure(structure)
    }

    override fun date(format: FormatConverter) {
        // Adds the converter's own format structure as a date part.
        if (format is FormatConverter) {
            addDateStructure(format.format)
        }
    }

    override fun installDefaults() {
        HyphensUtils.installDefaults(this)
    }

    override fun second(padding: PaddingItem) {
        addTimeStructure(PaddingStructure(PaddingDecoration2(padding)))
    }

    /**
     * Returns a new builder over a new empty store that shares nothing with this one.
     */
    override fun createEmpty(): PaddingSpec {
        return PaddingScopeBuilder(BaseStore())
    }

    override fun dayOfMonth(padding: PaddingItem) {
        addDateStructure(PaddingStructure(PaddingItemValue(padding)))
    }

    override fun offsetHours(padding: PaddingItem) {
        // Only the hour offset gets an extra PaddingStructureWrapper around its structure.
        addOffsetStructure(PaddingStructureWrapper(PaddingStructure(PaddingSpecValue2(padding))))
    }

    fun addStructure(structure: Structure) {
        this.actualBuilder.addStructure(structure)
    }

    fun addOffsetStructure(structure: Structure) {
        this.actualBuilder.addStructure(structure)
    }

    override fun offsetSecondsOfMinute(padding: PaddingItem) {
        addOffsetStructure(PaddingStructure(PaddingValue5(padding)))
    }

    override fun appendFormat(format: Converter) {
        FormatAppender.append(this, format)
    }

    override fun alternativeParsing(kClasses: Array<(Any) -> Unit>, format: (Any) -> Unit) {
        PaddingScopeOps.alternativeParsing(this, kClasses, format)
    }

    override fun chars(format: String) {
        PaddingScopeOps.chars(this, format)
    }

    override fun optional(format: String, format2: (Any) -> Unit) {
        PaddingScopeOps.optional(this, format, format2)
    }
}
