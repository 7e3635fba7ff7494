/*
 * Bundles thirty unrelated one-argument functions into one Lambda subclass. invoke switches on
 * kind and casts the untyped argument to whatever that branch expects, so an argument of the wrong
 * type throws ClassCastException. The companion holds one shared instance for each kind from 0 to
 * 29. Several parser-builder branches pass other companion instances into optional and choice
 * calls, so those kinds form nested chains. Any kind not matched explicitly, including 29, falls
 * to the final DpSize branch.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DimensionConverter(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            // Expects a two-element list: index 0 is the Float value and index 1 is a Boolean
            // choosing the axis. For example, [3.5f, true] yields a vertical pair with value 3.5.
            0 -> {
                val list = value as List<Any?>
                OrientationPair(
                    orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    orientationValue = list[0] as Float
                )
            }

            // Kinds 1 through 6 do nothing beyond the cast and return Unit. The cast still fails
            // fast when the argument has the wrong type.
            1 -> {
                val it = value as StateUpdate
                Unit
            }

            2 -> {
                val it = value as StateUpdate
                Unit
            }

            3 -> {
                val list = value as List<Any?>
                Unit
            }

            4 -> {
                val it = value as ConfigSnapshot
                Unit
            }

            5 -> {
                val list = value as List<Any?>
                Unit
            }

            6 -> {
                val it = value as ConfigSnapshot
                Unit
            }

            // Formats a key with an optional value: ("lang", "en") gives "lang=en", while ("lang",
            // null) gives just "lang".
            7 -> {
                val (key, second) = value as Pair<String, Any?>
                second?.let { "$key=$it" } ?: key
            }

            8 -> {
                value as Unit
                Unit
            }

            // The string argument becomes the message of a new Throwable, so the logger receives a
            // stack trace captured here alongside the fixed rejection text.
            9 -> {
                Logger2.log(
                    "Request to disable notifications rejected",
                    Throwable(value as String)
                )
                Unit
            }

            // Kinds 10 to 21 configure a ParserBuilder. Each one either appends steps directly or
            // hands another companion instance to optional or choice.
            10 -> {
                val builderAction = value as ParserBuilder
                builderAction.appendDigits()
                builderAction.appendSign()
                Unit
            }

            11 -> {
                val builder: AlternativeBuilder = value as ParserBuilder
                builder.literal("z")
                Unit
            }

            12 -> {
                val builder = value as ParserBuilder
                builder.appendChar(':')
                builder.add(NumberMode.ZERO)
                Unit
            }

            13 -> {
                val builder = value as ParserBuilder
                builder.appendDigits()
                builder.appendChar(':')
                builder.appendSign()
                builder.optional("", optionalColonParser)
                Unit
            }

            14 -> {
                val builder = value as ParserBuilder
                builder.optional("Z", optionalColonPairParser)
                Unit
            }

            // Root of the first chain: choice receives kind 11 in the array and kind 14 as the
            // other argument. Kind 14 wraps 13 in an optional, and 13 in turn wraps 12.
            15 -> {
                val builder = value as ParserBuilder
                builder.choice(arrayOf(alternativeZParser), alternativeZLiteralParser)
                Unit
            }

            16 -> {
                val builder: AlternativeBuilder = value as ParserBuilder
                builder.literal("z")
                Unit
            }

            17 -> {
                val builder = value as ParserBuilder
                builder.add(NumberMode.ZERO)
                Unit
            }

            18 -> {
                val builder = value as ParserBuilder
                builder.appendSign()
                builder.optional("", optionalZeroParser)
                Unit
            }

            19 -> {
                val builder = value as ParserBuilder
                builder.appendDigits()
                builder.optional("", optionalSignParser)
                Unit
            }

            20 -> {
                val builder = value as ParserBuilder
                builder.optional("Z", optionalDigitsParser)
                Unit
            }

            // Same shape as kind 15 but built from the second set. Kind 16 goes in the array, then
            // 20 wraps 19, which wraps 18, which wraps 17.
            21 -> {
                val builder = value as ParserBuilder
                builder.choice(arrayOf(alternativeZParserB), alternativeZTwoParser)
                Unit
            }

            // Throws IllegalStateException through error() when the offset is unspecified.
            // Otherwise each 32-bit half is reinterpreted as float bits rather than converted
            // numerically.
            22 -> {
                // the packed value holds x in the high 32 bits and y in the low 32 bits
                val packed = (value as DpOffset).packedValue
                if (packed == DpOffset.Unspecified.packedValue) error("DpOffset is unspecified")
                val x = Float.fromBits((packed shr 32).toInt())
                if (packed == DpOffset.Unspecified.packedValue) error("DpOffset is unspecified")
                FloatPair(
                    x,
                    Float.fromBits((packed and 0xFFFFFFFF).toInt())
                )
            }

            23 -> {
                val pair = value as FloatPair
                DpOffset(AppUtils2.packOffset(pair.first, pair.second))
            }

            24 -> FloatWrapper((value as Dp).value)
            25 -> Dp((value as FloatWrapper).value)
            // Accepts any Number, so an Int 3 becomes 3.0f; a Long or Double may lose precision in
            // toFloat.
            26 -> FloatWrapper((value as Number).toFloat())
            27 -> (value as FloatWrapper).value
            // Unlike kind 22, each 32-bit half is read as an Int and converted numerically, so
            // halves 10 and 20 give (10.0f, 20.0f).
            28 -> {
                val packed = (value as DpSize).packedValue
                FloatPair(
                    (packed shr 32).toInt().toFloat(),
                    (packed and 0xFFFFFFFF).toInt().toFloat()
                )
            }

            else -> {
                // Both floats pass through fastRoundToInt before packing, so fractional parts do
                // not survive the conversion to DpSize.
                val pair = value as FloatPair
                DpSize(MathUtil.packTwoInts(pair.first.fastRoundToInt(), pair.second.fastRoundToInt()))
            }
        }
    }

    /**
     * One instance per kind, each created with arity 1. The parser-builder kinds refer to one
     * another by these names, so changing the kind behind a name changes every chain that uses it.
     */
    companion object {
        @JvmField val orientationPairFactory = DimensionConverter(1, 0)
        @JvmField val emptyStateUpdateCallback = DimensionConverter(1, 1)
        @JvmField val emptyStateUpdateListener = DimensionConverter(1, 2)
        @JvmField val emptyListCallback = DimensionConverter(1, 3)
        @JvmField val emptyConfigCallback = DimensionConverter(1, 4)
        @JvmField val emptyListListener = DimensionConverter(1, 5)
        @JvmField val emptyConfigListener = DimensionConverter(1, 6)
        @JvmField val pairToStringMapper = DimensionConverter(1, 7)
        @JvmField val unitConsumer = DimensionConverter(1, 8)
        @JvmField val notificationErrorLogger = DimensionConverter(1, 9)
        @JvmField val buildSetupBlock = DimensionConverter(1, 10)
        @JvmField val alternativeZParser = DimensionConverter(1, 11)
        @JvmField val optionalColonParser = DimensionConverter(1, 12)
        @JvmField val optionalColonPairParser = DimensionConverter(1, 13)
        @JvmField val alternativeZLiteralParser = DimensionConverter(1, 14)
        @JvmField val buildAlternativeChoice = DimensionConverter(1, 15)
        @JvmField val alternativeZParserB = DimensionConverter(1, 16)
        @JvmField val optionalZeroParser = DimensionConverter(1, 17)
        @JvmField val optionalSignParser = DimensionConverter(1, 18)
        @JvmField val optionalDigitsParser = DimensionConverter(1, 19)
        @JvmField val alternativeZTwoParser = DimensionConverter(1, 20)
        @JvmField val buildChoiceParser = DimensionConverter(1, 21)
        @JvmField val dpOffsetToFloats = DimensionConverter(1, 22)
        @JvmField val floatsToDpOffset = DimensionConverter(1, 23)
        @JvmField val dpToFloatWrapper = DimensionConverter(1, 24)
        @JvmField val floatWrapperToDp = DimensionConverter(1, 25)
        @JvmField val numberToFloatWrapper = DimensionConverter(1, 26)
        @JvmField val floatWrapperValue = DimensionConverter(1, 27)
        @JvmField val dpSizeToFloats = DimensionConverter(1, 28)
        @JvmField val floatsToDpSize = DimensionConverter(1, 29)
    }
}
