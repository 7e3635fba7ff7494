/*
 * Packs many unrelated one-argument functions into one class, with invoke switching on kind. Kinds
 * 0–9 convert between packed numbers or rect types and Point2, FloatRect or Byte2. Kind 10 builds
 * a list of target locators, and kinds 11–18 read a view's parent or a tagged owner. Other kinds
 * configure an HTTP client or a function builder, or only cast or fail. Most branches cast their
 * argument first, so a value of another type throws ClassCastException. The companion holds shared
 * instances for kinds 0–19.
 */
package unnamed

import android.view.View
import com.calmeria.tool.R
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda shared by several call sites; [kind] selects what it does.
 */
class VectorConverter(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(any: Any?): Any? {
        when (kind) {
            0 -> { // high 32 bits hold the first value, low 32 bits the second
                val packedValue = (any as PackedIntPair).packedValue
                // Example: packed value 0x0000000300000005 gives Point2(3.0, 5.0). A low half with
                // its top bit set, such as 0xFFFFFFFF, becomes -1.0 after toInt.
                return Point2((packedValue shr 32).toInt().toFloat(), (packedValue and 0xffffffffL).toInt().toFloat())
            }
            1 -> {
                val point2 = any as Point2
                // Both coordinates go through MathUtil.roundToInt before IntOffsetPacking.pack
                // combines them into one value.
                return PackedIntPair(IntOffsetPacking.pack(MathUtil.roundToInt(point2.x), MathUtil.roundToInt(point2.y)))
            }
            2 -> {
                // Converting through Int drops any fraction, so 2.9 gives Byte2(2.0).
                return Byte2((any as Number).toInt().toFloat())
            }
            3 -> {
                return (any as Byte2).value.toInt()
            }
            4 -> {
                val packedValue = (any as ValueWrapper).packedValue
                // The reverse direction is kind 5, which packs with OffsetPacking.pack.
                return Point2(ValueWrapper.unpackX(packedValue), ValueWrapper.unpackY(packedValue))
            }
            5 -> {
                val point2 = any as Point2
                return ValueWrapper(OffsetPacking.pack(point2.x, point2.y))
            }
            6 -> {
                val clonedRect = any as ColorValue
                // The fields are copied in the same left, top, right, bottom order; kind 7 maps
                // back the same way.
                return FloatRect(clonedRect.left, clonedRect.top, clonedRect.right, clonedRect.bottom)
            }
            7 -> {
                val floatRect = any as FloatRect
                return ColorValue(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom)
            }
            8 -> {
                val packedValue = (any as ConvertUtils).packedValue
                // The reverse direction is kind 9, which packs x and y through SizePacking.pack.
                return Point2(ConvertUtils.unpackWidth(packedValue), ConvertUtils.unpackHeight(packedValue))
            }
            9 -> {
                val point2 = any as Point2
                return ConvertUtils(SizePacking.pack(point2.x, point2.y))
            }
            10 -> { // the Compose locator is only added when both classes are on the classpath
                val logger = any as EventLogger
                val list = ArrayList<Any?>()
                if (ClassAvailability.isClassAvailable("androidx.compose.ui.node.Owner", null)
                    && ClassAvailability.isClassAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)
                ) {
                    list.add(ComposeTargetLocator(logger))
                }
                // This locator is always appended last, so the list holds one or two entries.
                list.add(AndroidTargetLocator())
                return list
            }
            11 -> {
                // Null when the parent is not a View, such as at the top of a view hierarchy.
                // Kinds 13, 15 and 17 do the same.
                return (any as View).parent as? View
            }
            12 -> {
                // Null when the tag is unset or holds an object of another type; kinds 14, 16 and
                // 18 read their own tag ids the same way.
                return (any as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleSource
            }
            13 -> {
                return (any as View).parent as? View
            }
            14 -> {
                return (any as View).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedOwner
            }
            15 -> {
                return (any as View).parent as? View
            }
            16 -> {
                return (any as View).getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
            }
            17 -> {
                return (any as View).parent as? View
            }
            18 -> {
                return (any as View).getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreHolder
            }
            19 -> {
                // Uses the runtime class, so a subclass reports its own simple name.
                return (any as ListenerOwner).javaClass.simpleName
            }
            20 -> { // this branch always throws
                UnreachableCasts.fail(any)
                throw NullPointerException()
            }
            21 -> {
                val httpClientSetup = any as HttpClientSetup
                // Content negotiation is installed before logging, each with its preset
                // configuration block.
                httpClientSetup.install(PluginKeys.contentNegotiation, ClientConfigBlocks.contentNegotiation)
                httpClientSetup.install(ClientPlugin.logging, ClientConfigBlocks.logging)
                return Unit
            }
            22 -> {
                // Kinds 22 to 27 never return normally: if fail returns, the NullPointerException
                // is thrown.
                UnreachableCasts.fail(any)
                throw NullPointerException()
            }
            23 -> {
                UnreachableCasts.fail(any)
                throw NullPointerException()
            }
            24 -> {
                UnreachableCasts.fail(any)
                throw NullPointerException()
            }
            25 -> {
                UnreachableCasts.fail(any)
                throw NullPointerException()
            }
            26 -> {
                UnreachableCasts.fail(any)
                throw NullPointerException()
            }
            27 -> {
                UnreachableCasts.fail(any)
                throw NullPointerException()
            }
            28 -> {
                val functionBuilder = any as FunctionBuilder
                // Declares the return type from this concatenated path, with default qualifiers
                // for both qualifier arguments.
                functionBuilder.returns("java/util/" + "Spliterator", QualifierPresets.defaultQualifiers, QualifierPresets.defaultQualifiers)
                return Unit
            }
            else -> {
                (any as Boolean).javaClass
                return Unit
            }
        }
    }

    /**
     * Each instance is created once, with arity 1 and a fixed kind from 0 to 19.
     */
    companion object {

        @JvmField
        val LongToIntOffset = VectorConverter(1, 0)

        @JvmField
        val IntOffsetToLong = VectorConverter(1, 1)

        @JvmField
        val FloatToVector1D = VectorConverter(1, 2)

        @JvmField
        val Vector1DToFloat = VectorConverter(1, 3)

        @JvmField
        val LongToOffset = VectorConverter(1, 4)

        @JvmField
        val OffsetToLong = VectorConverter(1, 5)

        @JvmField
        val RectToVector = VectorConverter(1, 6)

        @JvmField
        val VectorToRect = VectorConverter(1, 7)

        @JvmField
        val LongToSize = VectorConverter(1, 8)

        @JvmField
        val SizeToLong = VectorConverter(1, 9)

        @JvmField
        val LoggerToPlugins = VectorConverter(1, 10)

        /**
         * Kinds 11, 13, 15 and 17 behave the same, so ParentViewFinder through ParentViewFinder4
         * give identical results.
         */
        @JvmField
        val ParentViewFinder = VectorConverter(1, 11)

        @JvmField
        val LifecycleOwnerFinder = VectorConverter(1, 12)

        @JvmField
        val ParentViewFinder2 = VectorConverter(1, 13)

        @JvmField
        val OnBackPressedOwnerFinder = VectorConverter(1, 14)

        @JvmField
        val ParentViewFinder3 = VectorConverter(1, 15)

        @JvmField
        val SavedStateOwnerFinder = VectorConverter(1, 16)

        @JvmField
        val ParentViewFinder4 = VectorConverter(1, 17)

        @JvmField
        val ViewModelStoreOwnerFinder = VectorConverter(1, 18)

        @JvmField
        val SimpleClassName = VectorConverter(1, 19)
    }
}
