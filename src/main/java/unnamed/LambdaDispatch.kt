/*
 * Shared single-argument function objects in one class: each companion field fixes an id, and
 * invoke switches on it. Most branches cast the argument, which throws on a wrong type, and return
 * a constant. Others convert packed offsets, strip JSON text, extract history items, log an error,
 * or install client pipeline interceptors.
 */
package unnamed

import com.fensanix.sdk.model.pojo.history.HistoryResult
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callbacks sharing one class; [id] selects the branch run by [invoke].
 */
class LambdaDispatch(arity: Int, val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Every field has arity 1. A field's behaviour is the invoke branch matching its id, and ids
     * above 28 fall through to the last branch.
     */
    companion object {
        @JvmField val returnNull = LambdaDispatch(1, 0)
        @JvmField val measure = LambdaDispatch(1, 1)
        @JvmField val ignoreSource = LambdaDispatch(1, 2)
        @JvmField val acceptAll = LambdaDispatch(1, 3)
        @JvmField val ignoreReceiver = LambdaDispatch(1, 4)
        @JvmField val offsetToVector = LambdaDispatch(1, 5)
        @JvmField val vectorToOffset = LambdaDispatch(1, 6)
        @JvmField val defaultSpec = LambdaDispatch(1, 7)
        @JvmField val zeroOffsetX = LambdaDispatch(1, 8)
        @JvmField val zeroPosition = LambdaDispatch(1, 9)
        @JvmField val zeroOffsetY = LambdaDispatch(1, 10)
        @JvmField val zeroTargetX = LambdaDispatch(1, 11)
        @JvmField val zeroTargetY = LambdaDispatch(1, 12)
        @JvmField val negativeHalfX = LambdaDispatch(1, 13)
        @JvmField val negativeHalfY = LambdaDispatch(1, 14)
        @JvmField val noTransition = LambdaDispatch(1, 15)
        @JvmField val stripNullChars = LambdaDispatch(1, 16)
        @JvmField val ignoreError = LambdaDispatch(1, 17)
        @JvmField val ignoreFailure = LambdaDispatch(1, 18)
        @JvmField val identity = LambdaDispatch(1, 19)
        @JvmField val toEmptyValue = LambdaDispatch(1, 20)
        @JvmField val toNoOpValue = LambdaDispatch(1, 21)
        @JvmField val convertFilter = LambdaDispatch(1, 22)
        @JvmField val convertParentFilter = LambdaDispatch(1, 23)
        @JvmField val historyMessages = LambdaDispatch(1, 24)
        @JvmField val logHistoryError = LambdaDispatch(1, 25)
        @JvmField val installInterceptors = LambdaDispatch(1, 26)
        @JvmField val configureClient = LambdaDispatch(1, 27)
        @JvmField val noOpBlock = LambdaDispatch(1, 28)
        @JvmField val emptyConfig = LambdaDispatch(1, 29)
    }

    /**
     * Casts to nullable types accept null; non-null casts, including the Number casts, throw for
     * null.
     */
    override fun invoke(p1: Any?): Any? = when (this.id) {
        0 -> null
        1 -> Measurements.measure(p1)
        2 -> {
            p1 as SourceItem?
            null
        }
        3 -> {
            p1 as FilterItem?
            true
        }
        4 -> {
            p1 as ReceiverScope?
            Unit
        }
        5 -> {
            // Splits a packed offset into separate float coordinates.
            val packed = (p1 as PackedOffset).packed
            FloatOffset(PackedOffset.xOf(packed), PackedOffset.yOf(packed))
        }
        6 -> {
            val offset = p1 as FloatOffset
            // Packs x's raw float bits into the high 32 bits and y's into the low 32. The mask
            // stops a negative y, such as -1.0f, from sign-extending into x's bits.
            PackedOffset((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL))
        }
        7 -> {
            p1 as TransitionScope?
            AnimationSpecs.defaultSpec(0.0f, 7, null)
        }
        8 -> {
            (p1 as Number).toInt()
            0
        }
        9 -> {
            p1 as IntPosition
            IntPosition(AppUtils.packInts(0, 0))
        }
        10 -> {
            (p1 as Number).toInt()
            0
        }
        11 -> {
            (p1 as Number).toInt()
            0
        }
        12 -> {
            (p1 as Number).toInt()
            0
        }
        // Integer division truncates toward zero, so 7 gives -3 and -7 gives 3.
        13 -> -(p1 as Number).toInt() / 2
        14 -> -(p1 as Number).toInt() / 2
        15 -> {
            p1 as TransitionScope?
            TransitionPresets.none
        }
        // Removes every NUL character from the JSON text.
        16 -> StringPrefixMatcher.replaceAll((p1 as JsonObjectWrapper).toString(), "\u0000", "")
        17 -> {
            p1 as Throwable
            null
        }
        18 -> {
            p1 as Throwable
            null
        }
        19 -> p1
        20 -> {
            p1 as WrappedInt
            NoOpValue.instance
        }
        21 -> {
            p1 as WrappedInt
            NoOpValue.instance
        }
        22 -> BetFilterUtils.fromFilter(p1 as BetFilter)
        23 -> BetFilterUtils.fromFilter(p1 as BetFilter)
        24 -> {
            val result = p1 as HistoryResult
            // Falls back to EmptyItemList when either nested call returns null.
            result.c()?.d() ?: EmptyItemList
        }
        25 -> {
            val error = p1 as String
            Logger2.log("An unsuccessful attempt to get history, error - " + error)
            Unit
        }
        26 -> {
            val scope = p1 as PluginInstallScope
            // One interceptor goes on the send pipeline's before-send phase and two on the receive
            // pipeline's after-receive phase, with ResponseInterceptor added first.
            scope.sendPipeline.intercept(SendPhases.beforeSend, SendInterceptor(3, 1, null))
            val phase = ReceivePhases.afterReceive
            val receivePipeline = scope.receivePipeline
            receivePipeline.intercept(phase, ResponseInterceptor(3, null))
            receivePipeline.intercept(phase, PipelineInterceptor(3, 5, null))
            Unit
        }
        27 -> {
            p1 as ClientConfig
            Unit
        }
        28 -> {
            // Rejects only null; any other argument yields Unit.
            p1!!
            Unit
        }
        else -> {
            // Ids 29 and above, like id 27, accept only a ClientConfig and do nothing with it.
            p1 as ClientConfig
            Unit
        }
    }
}
