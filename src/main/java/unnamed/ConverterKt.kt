/*
 * Converts API codes into domain values, packs floats, matches key codes, formats Compose string
 * resources and copies URL builders. The direction, duration and stop-reason mappers throw
 * IllegalStateException through error() for any value they do not list.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.runtime.Composable

internal fun buildRequestUrl(urlString: String): ParsedUrl =
    UrlParsing.takeFrom(UrlBuilder(), urlString).build()

/**
 * Puts val1's raw IEEE bits in the high 32 bits and val2's bits in the low 32 bits; for example
 * packFloats(1f, 2f) gives 0x3F800000_40000000.
 */
fun packFloats(val1: Float, val2: Float) : Long {
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()
    val msb = v1 shl 32
    // The mask is needed because toLong sign-extends: for a negative val2 the high word would
    // otherwise fill with ones and overwrite val1's half in the or below.
    val lsb = (v2 and 0xFFFFFFFF)

    return (msb or lsb)
}

/**
 * Compares keyCode with the high 32 bits of KeyEventCompat.keyOf(event), the same half that
 * packFloats uses for its first value.
 */
internal fun isKeyCode(keyCode: Int, event: KeyEvent) = (KeyEventCompat.keyOf(event) shr 32).toInt() == keyCode
internal fun String.toCallDirection(): BetDirection = when (this) {
    ApiDirection.UP.value -> BetDirection.CALL_UP
    ApiDirection.DOWN.value -> BetDirection.PUT_DOWN
    else -> error("unknown direction")
}
internal fun Int.toDurationEnum(): BetDuration = when (this) {
    ApiDuration.ONE_MINUTE.value -> BetDuration.ONE_MIN
    ApiDuration.FIVE_MINUTES.value -> BetDuration.FIVE_MIN
    ApiDuration.FIFTEEN_MINUTES.value -> BetDuration.FIFTEEN_MIN
    else -> error("unknown duration")
}

/**
 * Maps the numeric stopReason to a ProfileResult and takes the currency and limits from the
 * robot's settings where the result carries them.
 */
internal fun Robot.toStopReason(): ProfileResult {
    return when (this.stopReason) {
        StopReasonCode.NOT_ENOUGH_BALANCE.value -> NotEnoughBalance(
            this.settings.currency,
        )
        StopReasonCode.PROFIT_LIMIT.value -> ProfileModel(
            this.profit,
            this.settings.profitLimit,
            this.settings.currency,
        )
        StopReasonCode.LOSS_LIMIT.value -> {
            // A LOSS_LIMIT stop with no lossLimit set becomes a StopError, so the !! below runs
            // only on a non-null limit.
            if (this.settings.lossLimit == null) {
                StopError(
                    "Loss limit not set",
                )
            } else {
                LossLimit(
                    this.settings.lossLimit!!,
                    this.settings.currency,
                )
            }
        }
        StopReasonCode.BET_CANCELED.value -> BetCanceled
        // A null errorMessage falls back to the text unknown_error.
        StopReasonCode.ERROR.value -> StopError(
            this.errorMessage ?: "unknown_error",
        )
        StopReasonCode.MANUAL.value -> ManualStop
        StopReasonCode.NO_REASON.value -> NoReason
        else -> error("unknown stop reason")
    }
}

/**
 * Each argument is resolved to a String before formatting, so TextResource arguments appear as
 * their text; any other argument type throws.
 */
@Composable
fun formatResource(
    resource: TextResource,
    argsList: Array<out Any>
): String {
    val resolvedArgs = argsList.map { each ->
        resolveResource(each)
    }.toTypedArray()
    return StringResources.formattedStringResource(resource, *resolvedArgs)
}

@Composable
fun resolveResource(resource: Any): String = when (resource) {
    is String -> resource
    is TextResource -> StringResources.stringResource(resource)
    else -> throw IllegalArgumentException("resource should be either String or StringResource")
}

/**
 * Copies each field of url into this builder; queryParameters is filled through
 * ParameterCopy.appendAll into the builder from ParameterBuilders.create() instead of being
 * assigned directly.
 */
fun UrlBuilder.copyFrom(url: UrlBuilder) {
    this.protocol = url.protocol
    this.host = url.host
    this.port = url.port
    this.pathSegments = url.pathSegments
    this.user = url.user
    this.password = url.password
    this.queryParameters = ParameterBuilders.create().apply { ParameterCopy.appendAll(this, url.queryParameters) }
    this.fragment = url.fragment
    this.trailingQuery = url.trailingQuery
}

/**
 * Passes the four edges in left, top, right, bottom order.
 */
internal fun MutableBounds.toRect(): Bounds {
    return Bounds(this.left, this.top, this.right, this.bottom)
}
