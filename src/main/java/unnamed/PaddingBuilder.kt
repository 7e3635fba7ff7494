/*
 * Builds date and time formats by adding each field directive (year, month, day, hour, minute,
 * second) as a FieldFormatStructure to the wrapped FormatStructureBuilder. Date parts and time
 * parts both end in reuse, so they are kept in the same builder in call order. Optional sections,
 * literal characters, alternative parsing, defaults and whole time formats are handed to shared
 * helper objects, which receive this builder.
 */
package unnamed

class PaddingBuilder(val builder: FormatStructureBuilder) : DateFormatBuilder, TimeFormatBuilder {
    override fun actualBuilder(): FormatStructureBuilder = builder

    override fun optional(onZero: String, format: Function1<*, *>) {
        FormatBuilderDefaults.optional(this, onZero, format)
    }

    override fun chars(value: String) {
        FormatBuilderDefaults.chars(this, value)
    }

    override fun year(padding: Padding) {
        addDateStructure(FieldFormatStructure(YearDirective(padding)))
    }

    override fun monthNumber(padding: Padding) {
        addDateStructure(FieldFormatStructure(MonthDirective(padding)))
    }

    override fun hour(padding: Padding) {
        addTimeStructure(FieldFormatStructure(HourDirective(padding)))
    }

    override fun addDateStructure(structure: FormatPart) {
        reuse(structure)
    }

    override fun minute(padding: Padding) {
        addTimeStructure(FieldFormatStructure(MinuteDirective(padding)))
    }

    override fun addTimeStructure(structure: FormatPart) {
        reuse(structure)
    }

    override fun date(format: DateFormatWrapper) {
        // Only the wrapped format's structure is added, as a single date part.
        if (format is DateFormatWrapper) {
            addDateStructure(format.structure)
        }
    }

    override fun fillDefaults() {
        FormatBuilderHelpers.fillDefaults(this)
    }

    override fun time(format: TimeFormat) {
        TimeFormatHelpers.appendTime(this, format)
    }

    override fun alternativeParsing(alternatives: Array<Function1<*, *>>, primary: Function1<*, *>) {
        FormatBuilderDefaults.alternativeParsing(this, alternatives, primary)
    }

    override fun second(padding: Padding) {
        addTimeStructure(FieldFormatStructure(SecondDirective(padding)))
    }

    /**
     * Returns a new builder around a fresh FormatStructureBuilder that shares no parts with this
     * one.
     */
    override fun createEmpty(): DateFormatBuilder = PaddingBuilder(FormatStructureBuilder())

    override fun dayOfMonth(padding: Padding) {
        addDateStructure(FieldFormatStructure(DayDirective(padding)))
    }

    /**
     * Appends the part to the shared builder; every add method ends here.
     */
    fun reuse(structure: FormatPart) {
        builder.add(structure)
    }
}
