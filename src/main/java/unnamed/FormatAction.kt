/*
 * Each instance runs one step chosen by kind on the single argument it is given, casting that
 * argument to the type the step expects, so a wrong argument type fails with ClassCastException.
 * The companion holds the shared instances for kinds 0 to 29, all with arity 1. The
 * format-building kinds pass other companion instances to the builder as nested steps, so those
 * steps refer to one another by kind. Kind 21 uses ACTION_16 to ACTION_20. Any kind above 28 runs
 * the else branch.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Stateless actions selected by [kind]: date/time format building steps and a few small conversions.
 */
class FormatAction(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                (p as DrawContentScope).drawContent()
                Unit
            }
            // Kinds 1, 2, 11, 13 and 22 only check the argument's type and return Unit.
            1 -> {
                p as EventReceiver
                Unit
            }
            2 -> {
                p as EventReceiver
                Unit
            }
            3 -> {
                (p as CursorScope).writeDescriptor(0)
                Unit
            }
            // The entry's value is kept unchanged, and the key becomes the label of the
            // MutableEntry key.
            4 -> (p as Map.Entry<*, *>).let { SimpleMapEntry((it.key as MutableEntry).label, it.value) }
            5 -> (p as Map.Entry<*, *>).let {
                SimpleMapEntry(
                    (it.key as String).normalize(),
                    it.value
                )
            }

            6 -> (p as MutableEntry).label
            7 -> (p as String).normalize()
            // The components are packed alpha first: alpha, red, green, blue.
            8 -> {
                val converted = (p as ColorValue).convert(ColorSpaceCatalog.conversionSpace)
                val red = converted.red
                val green = converted.green
                val blue = converted.blue
                val alpha = converted.alpha
                FourFloatVector(alpha, red, green, blue)
            }
            9 -> {
                val colorSpace = p as ColorSpace2
                val fromVector = ConverterLambda(colorSpace, 16)
                val defaultConverter = ConverterRegistry.defaultConverter
                // ACTION_8 is paired with a ConverterLambda of kind 16 built for the given color
                // space.
                BidirectionalConverter(ACTION_8, fromVector)
            }
            // True only when the source is not a LocalValueProvider.
            10 -> !((p as ModifierLocalSource) is LocalValueProvider)
            11 -> {
                p as PaintScope
                Unit
            }
            12 -> (p as ValueRecord).content.toString()
            13 -> {
                p as EventReceiver
                Unit
            }
            // The values are read but not returned, and the result is Unit.
            14 -> {
                (p as FloatArrayHolder).values
                Unit
            }
            15 -> {
                (p as FloatArrayHolder).values
                Unit
            }
            16 -> {
                (p as PaddingScopeBuilder).append('t')
                Unit
            }
            17 -> {
                (p as PaddingScopeBuilder).append('T')
                Unit
            }
            18 -> {
                val builder = p as PaddingScopeBuilder
                // A '.' is written before the fraction.
                builder.append('.')
                builder.appendFraction()
                Unit
            }
            19 -> {
                (p as PaddingScopeBuilder).appendFractionalSecond()
                Unit
            }
            20 -> {
                val builder = p as PaddingScopeBuilder
                // The offset is appended only when the lazy value is an OffsetFormat. Otherwise
                // this step adds nothing.
                val utcOffset = lazyFormat.value
                if (utcOffset is OffsetFormat) {
                    builder.appendOffset(utcOffset.actualFormat)
                }
                Unit
            }

            21 -> {
                // In this order: the date, then 't' or 'T' through alternateStyle, then origin ':'
                // extent ':' scale. Next come an optional ACTION_18 fraction, then the ACTION_19
                // and ACTION_20 alternatives.
                val builder = p as PaddingScopeBuilder
                val dateFormat = InputValidation.lazyFirst.value
                builder.appendDate(dateFormat)
                builder.alternateStyle(arrayOf<(Any?) -> Any?>(ACTION_16), ACTION_17)
                builder.setZeroOrigin()
                builder.append(':')
                builder.setZeroExtent()
                builder.append(':')
                builder.setZeroScale()
                builder.optionalOrIndifferentItem("", ACTION_18)
                builder.alternateStyle(arrayOf<(Any?) -> Any?>(ACTION_19), ACTION_20)
                Unit
            }

            22 -> {
                p as PaddingScopeBuilder
                Unit
            }
            23 -> {
                val builder = p as PaddingScopeBuilder
                val dayOfWeek = WeekdayNames.defaultNames
                // Day names from WeekdayNames.defaultNames are followed by the literal ", ".
                builder.addStructure(Structure(PaddingStructure(dayOfWeek)))
                builder.appendLiteral(", ")
                Unit
            }

            24 -> {
                val builder = p as PaddingScopeBuilder
                // ':' comes before the zero scale.
                builder.append(':')
                builder.setZeroScale()
                Unit
            }
            25 -> {
                (p as PaddingScopeBuilder).appendLiteral("UT")
                Unit
            }
            26 -> {
                (p as PaddingScopeBuilder).appendLiteral("Z")
                Unit
            }
            27 -> {
                val builder = p as PaddingScopeBuilder
                // This works like kind 20, but reads lazyOtherFormat.
                val utcOffset = lazyOtherFormat.value
                if (utcOffset is OffsetFormat) {
                    builder.appendOffset(utcOffset.actualFormat)
                }
                Unit
            }

            28 -> {
                (p as PaddingScopeBuilder).optionalOrIndifferentItem("GMT", ACTION_27)
                Unit
            }
            else -> {
                // In this order: the ACTION_22 or ACTION_23 alternative, an unpadded structure,
                // era names, and the time zone, each separated by ' '. Then origin ':' extent, an
                // optional ACTION_24 part, " ", and finally ACTION_25, ACTION_26 or ACTION_28.
                val builder = p as PaddingScopeBuilder
                builder.alternateStyle(arrayOf<(Any?) -> Any?>(ACTION_22), ACTION_23)
                builder.addStructure(Structure(PluggablePaddingOption(PaddingMode.NONE)))
                builder.append(' ')
                builder.appendStructure(Structure(EraStructure(LongNamesVersion2022.defaultNames)))
                builder.append(' ')
                builder.appendTimeZone()
                builder.append(' ')
                builder.setZeroOrigin()
                builder.append(':')
                builder.setZeroExtent()
                builder.optionalOrIndifferentItem("", ACTION_24)
                builder.appendLiteral(" ")
                builder.alternateStyle(arrayOf<(Any?) -> Any?>(ACTION_25, ACTION_26), ACTION_28)
                Unit
            }
        }
    }

    /**
     * Arity 1 matches invoke's single parameter. Because each instance's only state is its kind,
     * one instance per kind is shared.
     */
    companion object {
        @JvmField
        val ACTION_0: FormatAction = FormatAction(1, 0)
        @JvmField
        val ACTION_1: FormatAction = FormatAction(1, 1)
        @JvmField
        val ACTION_2: FormatAction = FormatAction(1, 2)
        @JvmField
        val ACTION_3: FormatAction = FormatAction(1, 3)
        @JvmField
        val ACTION_4: FormatAction = FormatAction(1, 4)
        @JvmField
        val ACTION_5: FormatAction = FormatAction(1, 5)
        @JvmField
        val ACTION_6: FormatAction = FormatAction(1, 6)
        @JvmField
        val ACTION_7: FormatAction = FormatAction(1, 7)
        @JvmField
        val ACTION_8: FormatAction = FormatAction(1, 8)
        @JvmField
        val ACTION_9: FormatAction = FormatAction(1, 9)
        @JvmField
        val ACTION_10: FormatAction = FormatAction(1, 10)
        @JvmField
        val ACTION_11: FormatAction = FormatAction(1, 11)
        @JvmField
        val ACTION_12: FormatAction = FormatAction(1, 12)
        @JvmField
        val ACTION_13: FormatAction = FormatAction(1, 13)
        @JvmField
        val ACTION_14: FormatAction = FormatAction(1, 14)
        @JvmField
        val ACTION_15: FormatAction = FormatAction(1, 15)
        @JvmField
        val ACTION_16: FormatAction = FormatAction(1, 16)
        @JvmField
        val ACTION_17: FormatAction = FormatAction(1, 17)
        @JvmField
        val ACTION_18: FormatAction = FormatAction(1, 18)
        @JvmField
        val ACTION_19: FormatAction = FormatAction(1, 19)
        @JvmField
        val ACTION_20: FormatAction = FormatAction(1, 20)
        @JvmField
        val ACTION_21: FormatAction = FormatAction(1, 21)
        @JvmField
        val ACTION_22: FormatAction = FormatAction(1, 22)
        @JvmField
        val ACTION_23: FormatAction = FormatAction(1, 23)
        @JvmField
        val ACTION_24: FormatAction = FormatAction(1, 24)
        @JvmField
        val ACTION_25: FormatAction = FormatAction(1, 25)
        @JvmField
        val ACTION_26: FormatAction = FormatAction(1, 26)
        @JvmField
        val ACTION_27: FormatAction = FormatAction(1, 27)
        @JvmField
        val ACTION_28: FormatAction = FormatAction(1, 28)
        @JvmField
        val ACTION_29: FormatAction = FormatAction(1, 29)
    }
}
