/*
 * Shared field specs for formatting times: hour, minute and second as bounded unsigned fields, and
 * the fraction with a 0 to 9 digit range. All are built once when the object initializes.
 */
package unnamed

object TimeFormatSpecs {
    /** Hours, 0 to 23. */
    val hour = UnsignedFieldSpec(PropertyAccessor(HourProperty.INSTANCE), 0, 23, null, null, 56)

    /** Minutes, 0 to 59. */
    val minute = UnsignedFieldSpec(PropertyAccessor(MinuteProperty.INSTANCE), 0, 59, null, null, 56)

    /** Seconds, 0 to 59. */
    val second = UnsignedFieldSpec(PropertyAccessor(SecondProperty.INSTANCE), 0, 59, 0, null, 40)

    val fraction =
        FractionFieldSpec(
            PropertyAccessor(FractionProperty.INSTANCE),
            DigitRange(0, 9),
            10,
        )

    init {
        // the results are not used
        val periodAccessor = PropertyAccessor(PeriodProperty.INSTANCE)
        val periodName = PeriodProperty.INSTANCE.getName()
        val periodHourAccessor = PropertyAccessor(PeriodHourProperty.INSTANCE)
        val periodHourName = PeriodHourProperty.INSTANCE.getName()
    }
}
