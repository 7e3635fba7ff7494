/*
 * Lazily yields a parameter string. The two constructors differ only in argument order, and the
 * one used picks the rule that invoke applies.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ResolvedParamLambda : Lambda<String?>, Function0<String?> {
    val mode: Int
    val resolver: BidirectionalCodec
    val value: String?
    val rawValue: String?

    constructor(resolver: BidirectionalCodec, value: String?, rawValue: String?) : super(0) {
        mode = 0
        this.resolver = resolver
        this.value = value
        this.rawValue = rawValue
    }

    constructor(value: String?, resolver: BidirectionalCodec, rawValue: String?) : super(0) {
        mode = 1
        this.value = value
        this.resolver = resolver
        this.rawValue = rawValue
    }

    override fun invoke(): String? {
        var value = value
        when (mode) {
            0 -> {
                // Mode 0: if the resolver has encoded data, or value is the unresolved sentinel,
                // rawValue is decoded instead. A null rawValue gives null.
                if (resolver.hasEncoded || value == Sentinels.unresolved) {
                    value = if (rawValue == null) null else StringCodec.decode(rawValue, false, false)
                }
                return value
            }
            else -> return if (value == Sentinels.unresolved) {
                // Mode 1: only the sentinel triggers resolver.transform on rawValue.
                resolver.transform(rawValue)
            } else {
                value
            }
        }
    }

}
