/*
 * Groups unrelated helpers with no shared state: an error builder keyed by a parameter index, an
 * auth request factory, a lowest-set-bit scan, a binary search over sorted ints, view size
 * measurement, wrapping values for serialization, and a coroutine yield. The only internal call
 * chain is measureViewSize, which calls resolveSize once for width and once for height.
 */
package unnamed

import android.view.ViewGroup
import java.io.Serializable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Reports a null @NotNull argument or return value of the type-checking procedure. */
fun throwArgumentError(parameterIndex: Int) {
    // Indexes 7 and 10 select the two-slot return-value message and IllegalStateException. Every
    // other index fills three slots for the parameter message. Example: 11 gives "Argument for
    // @NotNull parameter 'type1' of …TypeCheckingProcedure.equalTypes must not be null".
    val message = String.format(
        if (parameterIndex == 7 || parameterIndex == 10)
            "@NotNull method %s.%s must not return null"
        else
            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
        *arrayOfNulls<Any>(if (parameterIndex == 7 || parameterIndex == 10) 2 else 3)
            .apply {
                // Slot 0 holds the parameter name, or the class path for 7 and 10. Unlisted
                // indexes such as 0, 2 or 17 fall to "subtype".
                this[0] =
                    when (parameterIndex) {
                        1, 3, 18, 20 -> "supertype"
                        4 -> "typeCheckingProcedureCallbacks"
                        5, 8, 23 -> "parameter"
                        6, 9 -> "argument"
                        7, 10 -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                        11 -> "type1"
                        12 -> "type2"
                        13 -> "typeParameter"
                        14 -> "typeArgument"
                        15 -> "typeParameterVariance"
                        16 -> "typeArgumentVariance"
                        21 -> "subtypeArgumentProjection"
                        22 -> "supertypeArgumentProjection"
                        else -> "subtype"
                    }
                // Slot 1 holds the method name for the return-value cases and the class path for
                // all others.
                this[1] =
                    when (parameterIndex) {
                        7 -> "getOutType"
                        10 -> "getInType"
                        else -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                    }
                when (parameterIndex) {
                    5, 6 -> this[2] = "getOutType"
                    // The array for 7 and 10 has only two slots, so slot 2 must not be written
                    // here.
                    7, 10 -> {}
                    8, 9 -> this[2] = "getInType"
                    11, 12 -> this[2] = "equalTypes"
                    13, 14, 15, 16 -> this[2] = "getEffectiveProjectionKind"
                    17, 18 -> this[2] = "isSubtypeOf"
                    19, 20 -> this[2] = "checkSubtypeForTheSameConstructor"
                    21, 22, 23 -> this[2] = "capture"
                    else -> this[2] = "findCorrespondingSupertype"
                }
            },
    )
    // Throws on every path, so the function never returns normally.
    throw if (parameterIndex == 7 || parameterIndex == 10) {
        IllegalStateException(message)
    } else {
        IllegalArgumentException(message)
    }
}

/**
 * The phone number becomes an empty string when null. Note that DeviceInfo receives oAuthToken,
 * sn, userId, email in a different order than the parameters.
 */
fun createAuthRequest(
    email: String,
    sn: String,
    oAuthToken: String,
    userId: String,
    currencyCode: String,
    adId: String,
    phone: String?,
) = AuthRequest(
    DeviceInfo(
        oAuthToken,
        sn,
        userId,
        email,
        DefinitionParamsFactory.concatTwo("hi_", adId),
        currencyCode,
    ),
    Captcha(CaptchaData(phone.orEmpty())),
)

/** Index of the lowest set bit of [value], or -1 when no bit is set. */
fun indexOfLowestSetBit(value: Long): Int {
    var bits = value
    var index: Int
    // Narrows by halves: whenever the low 32, 16, 8 or 4 bits are all zero, index is advanced and
    // those bits are shifted out. Example: 256 skips the 8-bit step, leaving bits = 1, so the
    // result is 8.
    if ((bits and 0xffffffffL) == 0L) {
        index = 32
        bits = bits shr 32
    } else {
        index = 0
    }
    if ((bits and 0xffffL) == 0L) {
        index += 16
        bits = bits shr 16
    }
    if ((bits and 0xffL) == 0L) {
        index += 8
        bits = bits shr 8
    }
    if ((bits and 0xfL) == 0L) {
        index += 4
        bits = bits shr 4
    }
    // After narrowing, a nonzero value has its lowest set bit among the low four bits, and bit 0
    // set leaves index unchanged. Zero reaches 60 and then the final else returns -1. Arithmetic
    // shifting of negative values does not matter because only low bits are tested.
    if ((bits and 1L) == 0L) {
        if ((bits and 2L) != 0L) {
            index++
        } else if ((bits and 4L) != 0L) {
            index += 2
        } else if ((bits and 8L) != 0L) {
            index += 3
        } else {
            index = -1
        }
    }
    return index
}

/**
 * Binary search for [element] in this array, which must be sorted in ascending order.
 * Returns its index, or -(insertion point + 1) when it is absent.
 */
fun IntArray.binarySearch(element: Int): Int {
    var currentLow = 0
    var currentHigh = size - 1
    while (currentLow <= currentHigh) {
        // Infix ushr binds looser than +, so this is (low + high) ushr 1; the unsigned shift keeps
        // mid correct even if the sum overflows Int.
        val currentMid = currentLow + currentHigh ushr 1
        val midVal = get(currentMid)
        val cmp = compareValues(midVal, element)
        if (cmp < 0) {
            currentLow = currentMid + 1
        } else if (cmp > 0) {
            currentHigh = currentMid - 1
        } else {
            return currentMid
        }
    }
    // Example: searching 4 in [1, 3, 5] ends with low = 2 and returns -3. An empty array returns
    // -1. With duplicates, any matching index may be returned.
    return -(currentLow + 1)
}

fun areEqual(a: Int, b: Int): Boolean {
    return a == b
}

/** Resolves the size to use when measuring a view. */
fun resolveSize(
    sizeResolver: ViewMeasureTarget,
    paramSize: Int,
    requestedSize: Int,
    paddingSize: Int,
    isWidth: Boolean,
): Int {
    // Use the layout size, less any padding.
    val calculatedParamSize = paramSize - paddingSize
    // Layout sizes MATCH_PARENT and WRAP_CONTENT are negative, so they fail this test and fall
    // through. Example: 200 with 16 padding gives 184.
    if (calculatedParamSize > 0) {
        return calculatedParamSize
    }

    val calculatedRequestedSize = requestedSize - paddingSize
    if (calculatedRequestedSize > 0) {
        return calculatedRequestedSize
    }

    // For wrap_content, fall back to the display size.
    if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
        val displayMetrics = sizeResolver.view.context.resources.displayMetrics
        return if (isWidth) displayMetrics.widthPixels else displayMetrics.heightPixels
    }

    return -1
}

fun ViewMeasureTarget.measureViewSize(): MeasuredSize? {
    val view = view

    // Missing layout params count as -1, the MATCH_PARENT value, so sizing relies on the view's
    // current size.
    val paramWidth = view.layoutParams?.width ?: -1
    val requestedWidth = view.width
    val paddingWidth = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
    val width = resolveSize(this, paramWidth, requestedWidth, paddingWidth, true)
    // Height is not computed when width already fails.
    if (width <= 0) return null

    val paramHeight = view.layoutParams?.height ?: -1
    val requestedHeight = view.height
    val paddingHeight = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
    val height = resolveSize(this, paramHeight, requestedHeight, paddingHeight, false)
    if (height <= 0) return null

    return MeasuredSize(width, height)
}

/**
 * The wrapper types are matched before Serializable so an existing wrapper is returned unchanged
 * instead of being wrapped again.
 */
fun ValueSource.makeSerializable(): ValueSource =
    when (this) {
        is ValueWrapper,
        is SerializableValue,
        -> this

        is Serializable -> SerializableValue(this)
        else ->
            ValueWrapper().also {
                it.value = this
            }
    }

/**
 * Lets other work on the frame's dispatcher run first.
 * Returns [COROUTINE_SUSPENDED] when the frame was suspended, else [Unit].
 */
fun yieldNow(frame: CoroutineFrame): Any {
    val context = frame.context
    // The context is checked before any dispatch is attempted.
    CoroutineJobs.checkActive(context)
    val continuation = ContinuationInterceptors.intercept(frame) as? DispatchingContinuation
    val result: Any
    // Without a DispatchingContinuation, nothing is dispatched and the call returns Unit at once.
    if (continuation == null) {
        result = Unit
    } else {
        val dispatcher = continuation.dispatcher
        if (dispatcher.needsDispatch(context)) {
            continuation.state = Unit
            continuation.resumeMode = 1
            dispatcher.dispatch(context, continuation)
            result = COROUTINE_SUSPENDED
        } else {
            // The marker lets the dispatcher report, through wasUnconfined, that it ran in
            // unconfined mode instead of scheduling.
            val marker = YieldMarker(YieldMarker.key)
            val yieldContext = context + marker
            continuation.state = Unit
            continuation.resumeMode = 1
            dispatcher.dispatch(yieldContext, continuation)
            if (marker.wasUnconfined) {
                val loop = ThreadEventLoops.current()
                val tasks = loop.unconfinedTasks
                if (tasks != null && !tasks.isEmpty()) {
                    // An event loop already running unconfined work only queues the continuation.
                    // Otherwise this thread runs it and then drains the queue itself.
                    if (loop.isRunningUnconfined()) {
                        continuation.state = Unit
                        continuation.resumeMode = 1
                        loop.enqueueUnconfined(continuation)
                        result = COROUTINE_SUSPENDED
                    } else {
                        loop.incrementUseCount(true)
                        try {
                            continuation.run()
                            while (loop.processNextUnconfined()) {}
                        } catch (e: Throwable) {
                            try {
                                continuation.handleFailure(e, null)
                            } catch (e2: Throwable) {
                                // The use count is restored before rethrowing when handleFailure
                                // itself fails; on the other paths it is restored after the try.
                                loop.decrementUseCount(true)
                                throw e2
                            }
                        }
                        loop.decrementUseCount(true)
                        result = Unit
                    }
                } else {
                    result = Unit
                }
            } else {
                result = COROUTINE_SUSPENDED
            }
        }
    }
    // Any result other than COROUTINE_SUSPENDED is reported as Unit.
    if (result === COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}
