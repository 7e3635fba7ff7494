/*
 * Packs thirty one-argument functions into one class. caseId picks the branch in invoke, and the
 * companion exposes one shared instance for each case from 0 to 29. Each branch casts the argument
 * to the type it expects, so an argument of the wrong type makes the cast throw. The cases cover
 * kind and node predicates, converters between a packed value and FloatPair, semantics setters, a
 * one-second keyframe blink, cursor moves and deletion commands built from the selection.
 */
package unnamed

import android.app.Application
import android.os.Build
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DispatchLambda4(
    arity: Int,
    val caseId: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Only the branch for caseId runs; ids 29 and above all reach the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                val item = arg as TickResult
                // The result is negated, so it is true for items whose kind fails the
                // KeyEventUtil.matches check against 2.
                return !KeyEventUtil.matches(item.kind, 2)
            }
            1 -> {
                val ld = arg as CursorScope
                ld.set(SemanticsKeys.markerKey, Unit)
                return Unit
            }
            2 -> {
                // Cases 2 and 3 are inverse conversions; an unspecified packed value maps to
                // VectorDefaults.unspecified instead of being unpacked.
                val packed = (arg as DurationValue).packedValue
                return if (DurationChecks.isSpecified(packed)) {
                    val x = DurationValue.xOf(packed)
                    val y = DurationValue.yOf(packed)
                    FloatPair(x, y)
                } else {
                    VectorDefaults.unspecified
                }
            }
            3 -> {
                val pair = arg as FloatPair
                return DurationValue(DurationChecks.pack(pair.x, pair.y))
            }
            4 -> {
                val node = arg as androidx.compose.ui.node.a
                // Cases 4 and 5 share this logic: a node passes only when it has a configuration
                // that merges descendants, and a null configuration yields false.
                val config = node.o()
                return config != null && config.mergesDescendants
            }
            5 -> {
                val node = arg as androidx.compose.ui.node.a
                val config = node.o()
                return config != null && config.mergesDescendants
            }
            6 -> {
                val node = arg as androidx.compose.ui.node.a
                return node.H.d(8)
            }
            7 -> {
                val builder = arg as ContentBuilder
                return Unit
            }
            8 -> {
                val y = arg as KClassRef
                return GoogleIdTokenParser.resolve(y)
            }
            9 -> {
                val y = arg as KClassRef
                val rz = GoogleIdTokenParser.resolve(y)
                // Unlike case 8, a resolved result is wrapped here, while an unresolved type stays
                // null.
                return rz?.let { BuiltinSerializers.wrap(it) }
            }
            10, 11 -> {
                val failure = arg as SuspendFailure
                // Every path returns RequestContext(true). The branches differ only in which
                // process-name lookup runs, chosen by SDK level: 33 and up, then 28 and up with a
                // non-null name, else loadProcessName.
                if (Build.VERSION.SDK_INT >= 33) {
                    val processName: String = android.os.Process.myProcessName()
                    return RequestContext(true)
                }
                if (Build.VERSION.SDK_INT >= 28 && Application.getProcessName() != null) {
                    return RequestContext(true)
                }
                CompletableFactory.loadProcessName()
                return RequestContext(true)
            }
            12 -> {
                return null
            }
            13 -> {
                val floatValue = (arg as Number).toFloat()
                return Unit
            }
            14, 15 -> {
                val absElement = arg as CompactIntSet
                return Unit
            }
            16 -> {
                val info = arg as LayoutInfo
                return Unit
            }
            17 -> {
                val value = arg as Unit
                return Unit
            }
            18 -> {
                return null
            }
            19 -> {
                val scope = arg as CursorScope
                val toggle = SemanticsKeys.toggleKey
                toggle.put(scope, true)
                return Unit
            }
            20 -> {
                val entry = arg as MutableEntry
                return Unit
            }
            21 -> {
                val col = arg as KeyframesConfig
                // This is a one-second cycle: the value is 1.0 from 0 to 499 ms and 0.0 from 500
                // to 999 ms. The switch happens within one millisecond, and the value spends half
                // of each cycle at each level.
                col.durationMillis = 1000
                col.at(0, 1.0f)
                col.at(499, 1.0f)
                col.at(500, 0.0f)
                col.at(999, 0.0f)
                return Unit
            }
            22 -> {
                val keyContext = arg as KeyContext
                keyContext.moveBackward()
                return Unit
            }
            23 -> {
                val keyContext = arg as KeyContext
                keyContext.moveForward()
                return Unit
            }
            24 -> {
                val keyContext = arg as KeyContext
                val selection = keyContext.selection
                // All deletion cases use the low 32 bits of selection as the cursor offset. For
                // example, cursor 5 with the preceding break at 4 gives DeleteAroundCommand(1, 0),
                // a count of 1 before the cursor and 0 after.
                val breakIndex = TextBreaks.precedingBreak((selection and 4294967295L).toInt(), keyContext.content.text)
                return DeleteAroundCommand((selection and 4294967295L).toInt() - breakIndex, 0)
            }
            25 -> {
                val keyContext = arg as KeyContext
                val text = keyContext.content.text
                val selection = keyContext.selection
                val breakIndex = TextBreaks.followingBreak((selection and 4294967295L).toInt(), text)
                // followingBreak returns -1 when there is no break after the cursor, and then no
                // command is produced; cursor 5 with a break at 7 gives DeleteAroundCommand(0, 2).
                return if (breakIndex == -1) {
                    null
                } else {
                    DeleteAroundCommand(0, breakIndex - (selection and 4294967295L).toInt())
                }
            }
            26 -> {
                val keyContext = arg as KeyContext
                // Cases 26 to 29 follow one pattern: a null target offset gives a null command,
                // and the distance from the cursor goes in the first argument for backward targets
                // and the second for forward ones.
                return keyContext.previousWordOffset()?.let {
                    val selection = keyContext.selection
                    DeleteAroundCommand((selection and 4294967295L).toInt() - it, 0)
                }
            }
            27 -> {
                val keyContext = arg as KeyContext
                return keyContext.nextWordOffset()?.let {
                    val selection = keyContext.selection
                    DeleteAroundCommand(0, it - (selection and 4294967295L).toInt())
                }
            }
            28 -> {
                val keyContext = arg as KeyContext
                return keyContext.lineStartOffset()?.let {
                    val selection = keyContext.selection
                    DeleteAroundCommand((selection and 4294967295L).toInt() - it, 0)
                }
            }
            else -> {
                val keyContext = arg as KeyContext
                return keyContext.lineEndOffset()?.let {
                    val selection = keyContext.selection
                    DeleteAroundCommand(0, it - (selection and 4294967295L).toInt())
                }
            }
        }
    }

    /**
     * These are shared instances, all with arity 1; each field name labels its caseId, and the
     * last one, 29, reaches the else branch.
     */
    companion object {
        @JvmField
        val lacksKindTwo = DispatchLambda4(1, 0)
        @JvmField
        val markUnitKey = DispatchLambda4(1, 1)
        @JvmField
        val offsetToVector = DispatchLambda4(1, 2)
        @JvmField
        val vectorToOffset = DispatchLambda4(1, 3)
        @JvmField
        val mergingFilter = DispatchLambda4(1, 4)
        @JvmField
        val mergingFilterSecond = DispatchLambda4(1, 5)
        @JvmField
        val hasKindEightNode = DispatchLambda4(1, 6)
        @JvmField
        val emptyContent = DispatchLambda4(1, 7)
        @JvmField
        val resolveType = DispatchLambda4(1, 8)
        @JvmField
        val resolveWrapped = DispatchLambda4(1, 9)
        @JvmField
        val processNameCheck = DispatchLambda4(1, 10)
        @JvmField
        val processNameCheckSecond = DispatchLambda4(1, 11)
        @JvmField
        val returnsNull = DispatchLambda4(1, 12)
        @JvmField
        val ignoreFloat = DispatchLambda4(1, 13)
        @JvmField
        val ignoreIntSet = DispatchLambda4(1, 14)
        @JvmField
        val ignoreIntSetSecond = DispatchLambda4(1, 15)
        @JvmField
        val ignoreLayoutInfo = DispatchLambda4(1, 16)
        @JvmField
        val ignoreUnit = DispatchLambda4(1, 17)
        @JvmField
        val returnsNullSecond = DispatchLambda4(1, 18)
        @JvmField
        val setToggleKey = DispatchLambda4(1, 19)
        @JvmField
        val ignoreEntry = DispatchLambda4(1, 20)
        @JvmField
        val blinkKeyframes = DispatchLambda4(1, 21)
        @JvmField
        val moveBackwardCommand = DispatchLambda4(1, 22)
        @JvmField
        val moveForwardCommand = DispatchLambda4(1, 23)
        @JvmField
        val deletePreviousChar = DispatchLambda4(1, 24)
        @JvmField
        val deleteNextChar = DispatchLambda4(1, 25)
        @JvmField
        val deletePreviousWord = DispatchLambda4(1, 26)
        @JvmField
        val deleteNextWord = DispatchLambda4(1, 27)
        @JvmField
        val deleteToLineStart = DispatchLambda4(1, 28)
        @JvmField
        val deleteToLineEnd = DispatchLambda4(1, 29)
    }
}
