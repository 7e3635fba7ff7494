/*
 * Gathers many small unrelated behaviours behind one class, chosen by the integer kind passed at
 * construction: typeface lookup, flexible-type creation, byte copying, file deletion and moving,
 * and opening file writers. The companion adds stateless helpers: a symmetric piecewise-linear
 * curve lookup, packing of min/max width and height into one Long, errors naming null parameters,
 * and a per-View holder cache read inside composition. Most interface methods return fixed values
 * or do nothing, so only kind-dependent branches such as toString and createFlexibleType act
 * differently per instance.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import androidx.compose.runtime.Composable
import com.appsflyer.AppsFlyerConversionListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * kind picks the branch taken in toString and createFlexibleType; other members ignore it.
 */
class ComponentKind(val kind: Int) : TypeCheckerProvider, OverriddenProvider, ByteCopier, TypefaceProvider, TypeParameterMarker, NeighborProvider, MenuCallback, AppsFlyerConversionListener, ValueMapper, TypeConstructorMarker, TypeHolder, FlexibleTypeOps {
    /**
     * The channel argument is not kept; every instance made this way has kind 25.
     */
    constructor(channel: ChannelDispatcher) : this(25) {
        val updater = ChannelState.updater
        val state = ChannelState.instance
    }
    override fun areEquivalent(o1: Any?, o2: Any?) = false
    override fun onChanged(menu: MenuModel, flag: Boolean) {}
    override fun findIndex(o: Any?) = -1
    /**
     * Returns a fresh array holding i2 bytes starting at offset i of bs; System.arraycopy throws
     * if i + i2 runs past the end of bs, and a negative i2 fails when the array is allocated.
     */
    override fun copyBytes(bs: ByteArray, i: Int, i2: Int): ByteArray {
        val r = ByteArray(i2)
        System.arraycopy(bs, i, r, 0, i2)
        return r
    }
    /**
     * Only normal weight with a style matching 0 gets Typeface.DEFAULT; any other pair is mapped
     * to one of the four built-in default styles.
     */
    override fun resolveTypeface(fontWeight: FontWeight, i: Int): Typeface {
        return if (FontStyles.isSame(i, 0) && fontWeight == FontWeight.Normal) {
            Typeface.DEFAULT
        } else {
            // SemiBold and every heavier weight count as bold, so a Medium weight in an italic
            // style yields Typeface.ITALIC.
            val bold = fontWeight.weight >= FontWeight.SemiBold.weight
            val italic = FontStyles.isSame(i, 1)
            val slant = when {
                bold && italic -> Typeface.BOLD_ITALIC
                bold -> Typeface.BOLD
                italic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            Typeface.defaultFromStyle(slant)
        }
    }
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        return null
    }
    /**
     * Kind 4 always rejects the call; any other kind returns an error type unless the id is
     * exactly the platform-type id, then a RawType when the proto carries the raw extension,
     * otherwise a plain flexible type over the two bounds.
     */
    override fun createFlexibleType(proto: MessageOptions, flexibleId: String, lowerBound: BuiltInType, upperBound: BuiltInType): RefinedType {
        return when (kind) {
            4 -> throw IllegalArgumentException("This method should not be used.")
            else -> {
                if (flexibleId != "kotlin.jvm.PlatformType") {
                    ErrorTypes.createErrorType("Error java flexible type with id: $flexibleId. ($lowerBound..$upperBound)")
                } else if (proto.hasExtension(JvmExtensions.isRaw)) {
                    RawType(lowerBound, upperBound)
                } else {
                    FlexibleTypes.flexibleType(lowerBound, upperBound)
                }
            }
        }
    }
    /**
     * Expects a ValueParameterRef and lists the original of each overridden descriptor; any other
     * input fails the cast.
     */
    override fun extractChildren(o: Any?): Iterable<Any?> {
        return (o as ValueParameterRef).overriddenDescriptors().map { it.original() }
    }
    override fun getType(): RefinedType {
        throw IllegalStateException("This method should not be called")
    }
    /**
     * A null input passes through as null; a non-null value of another type fails the cast.
     */
    override fun convert(o: Any?): Any? {
        return o as ConvertedValue?
    }
    @Throws(IOException::class)
    public fun deleteFile(file: File) {
        // Fails only when the delete did not succeed and the file is still present, so a file that
        // is already missing is not an error.
        if (!file.delete() && file.exists()) {
            throw IOException("failed to delete $file")
        }
    }
    @Throws(IOException::class)
    public fun deleteRecursively(directory: File) {
        val files = directory.listFiles()
            ?: throw IOException("not a readable directory: $directory")
        for (file in files) {
            // Children are emptied first because File.delete cannot remove a non-empty directory.
            if (file.isDirectory) {
                deleteRecursively(file)
            }
            if (!file.delete()) {
                throw IOException("failed to delete $file")
            }
        }
    }
    public fun fileExists(file: File) = file.exists()
    /**
     * Kinds 3, 7 and 27 report a fixed label; every other kind falls back to the default Object
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> "FileSystem.SYSTEM"
            7 -> "NeverEqualPolicy"
            27 -> "ReusedSlotId"
            else -> super.toString()
        }
    }
    @Throws(IOException::class)
    public fun moveFile(from: File, to: File) {
        // Removes any existing target first so the rename does not meet an occupied name; a
        // missing target is accepted by deleteFile.
        deleteFile(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }
    @Throws(FileNotFoundException::class)
    public fun openFileWriter(file: File): StreamSink {
        // Opens the file for overwriting, not appending; if the second attempt after creating
        // parent directories still fails, the FileNotFoundException propagates to the caller.
        return try {
            val logger = SinkLogging.logger
            val stream = FileOutputStream(file, false)
            StreamSink(stream, Timeout2())
        } catch (fnfe: FileNotFoundException) {
            // Try again after ensuring all the parent directories exist.
            file.parentFile.mkdirs()
            val logger = SinkLogging.logger
            val stream = FileOutputStream(file, false)
            StreamSink(stream, Timeout2())
        }
    }
    override fun canHandle(menu: MenuModel): Boolean {
        return false
    }
    override fun onAppOpenAttribution(map: Map<String, String>?) {
        if (map != null) {
            map.entries.map { "${it.key}: ${it.value}" }.joinToString(", ")
        }
    }
    override fun onAttributionFailure(error: String?) {}
    override fun onConversionDataFail(error: String?) {}
    override fun onConversionDataSuccess(map: Map<String, Any?>?) {
        if (map != null) {
            map.entries.map { "${it.key}: ${it.value}" }.joinToString(", ")
        }
    }
    companion object {
        val KIND_ONE = ComponentKind(1)
        val KIND_TWO = ComponentKind(2)
        val KIND_THREE = ComponentKind(3)
        val KIND_FOUR = ComponentKind(4)
        val KIND_FIVE = ComponentKind(5)
        val KIND_SIX = ComponentKind(6)
        val KIND_SEVEN = ComponentKind(7)
        val KIND_EIGHT = ComponentKind(8)
        val KIND_NINE = ComponentKind(9)
        val KIND_TEN = ComponentKind(10)
        val KIND_ELEVEN = ComponentKind(11)
        /**
         * fDomain must be sorted ascending for binarySearch, and rCurve must be at least as long
         * as fDomain. Example with fDomain [1, 2] and rCurve [10, 30]: r = -1.5 interpolates
         * halfway between 10 and 30 and returns -20; r = 0.5 interpolates from the origin and
         * returns 5; r = 3 lies past the domain and returns 30 / 2 * 3 = 45.
         */
        fun interpolateCurve(r: Float, fDomain: FloatArray, rCurve: FloatArray): Float {
            // Use the absolute value of the independent variable r as a search key.
            // The curve is treated as symmetric, so only the positive side is searched.
            val absr = abs(r)
            val signr = r.sign
            // A miss returns -(insertion point) - 1; for 1.5 in [1, 2] that is -2, which becomes
            // index 1 below.
            var index = fDomain.binarySearch(absr)
            return if (index >= 0) {
                // Found direct index of absr.
                signr * rCurve[index]
            } else {
                // Get negative value, translate to positive index
                index = -(index + 1)
                // True only when absr is above the last domain value; the tail extrapolates along
                // the line from the origin through the last point, and multiplying by r rather
                // than absr keeps the sign.
                if (index - 1 >= fDomain.size - 1) {
                    // the value is max of the domain use last value.
                    val dDomain = fDomain.last()
                    val dRange = rCurve.last()
                    // Safe from divide-by-zero.
                    if (dDomain != 0f) dRange / dDomain * r else 0f
                } else {
                    // Linear interpolation.
                    var dleft: Float
                    var dright: Float
                    var rleft: Float
                    var rright: Float
                    // absr is below the first domain value, so the segment starts at (0, 0) and
                    // the curve passes through the origin.
                    if (index - 1 == -1) {
                        dleft = 0f
                        dright = fDomain[0]
                        rleft = 0f
                        rright = rCurve[0]
                    } else {
                        dleft = fDomain[index - 1]
                        dright = fDomain[index]
                        rleft = rCurve[index - 1]
                        rright = rCurve[index]
                    }
                    // Equal neighbouring domain values would divide by zero, so the left value is
                    // used.
                    val ratio = if (dleft == dright) {
                        0f
                    } else (absr - dleft) / (dright - dleft)
                    // Clamp the ratio to [0, 1].
                    val clampedRatio = min(1.0f, ratio).let {
                        max(0.0f, it)
                    }
                    // Since r.sign is 0 for r = 0, a zero input always gives zero.
                    signr * (rleft + clampedRatio * (rright - rleft))
                }
            }
        }
        /**
         * Builds SystemInsets from the index and description as given.
         */
        fun createNamedItem(index: Int, description: String): SystemInsets {
            val viewMap = InsetsHolder.viewMap
            return SystemInsets(index, description)
        }
        /**
         * The index is not used; the result always wraps GraphicsInsets.NONE converted to insets
         * values, with the given description.
         */
        fun createNamedItemWithKey(index: Int, description: String): FixedInsets {
            val viewMap = InsetsHolder.viewMap
            val none = GraphicsInsets.NONE
            return FixedInsets(InsetsConversions.toInsetsValues(none), description)
        }
        /**
         * Always throws. The index selects the parameter name, and indexes 5 and 6 select
         * reportSignatureErrors instead of resolvePropagatedSignature; index 5 names 'descriptor',
         * and 0 or any unlisted index names 'method'.
         */
        fun throwNullParameterException(index: Int) {
            val message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                when (index) {
                    1 -> "owner"
                    2 -> "returnType"
                    3 -> "valueParameters"
                    4 -> "typeParameters"
                    5 -> "descriptor"
                    6 -> "signatureErrors"
                    else -> "method"
                },
                "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$1",
                if (index != 5 && index != 6) "resolvePropagatedSignature" else "reportSignatureErrors"
            )
            throw IllegalArgumentException(message)
        }
        /**
         * Always throws. Each index picks both a parameter name and a method, for example 7 gives
         * 'typeCheckingProcedure' of assertSubtype, while 2 gives the same name of
         * assertEqualTypes.
         */
        fun throwNullArgumentTypeException(index: Int) {
            val message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                when (index) {
                    1, 4 -> "b"
                    2, 7 -> "typeCheckingProcedure"
                    5, 10 -> "subtype"
                    6, 11 -> "supertype"
                    8 -> "type"
                    9 -> "typeProjection"
                    else -> "a"
                },
                "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl",
                when (index) {
                    5, 6, 7 -> "assertSubtype"
                    8, 9 -> "capture"
                    3, 4 -> "assertEqualTypeConstructors"
                    10, 11 -> "noCorrespondingSupertype"
                    else -> "assertEqualTypes"
                }
            )
            throw IllegalArgumentException(message)
        }
        /**
         * Picks the smallest bit width from the four tiers that holds the size, for example 5000
         * gives 13 and 20000 gives 15; negative sizes also get 13, and 0x3FFFF or more throws.
         */
        fun constraintBitsFor(size: Int): Int {
            return when {
                size < 0x1FFF -> 13
                size < 0x7FFF -> 15
                size < 0xFFFF -> 16
                size < 0x3FFFF -> 18
                else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
        }
        /**
         * An unbounded max (Int.MAX_VALUE) is stored as 0 and a bounded one as max + 1, so 0 can
         * mark unbounded. The low two bits hold a code for the width bit tier, the min width sits
         * above them, and the height fields start at a shift that ConstraintUtils.minHeightOffsets
         * gives for that code.
         */
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // When the max is unbounded, the min alone decides how many bits the dimension needs.
            val heightIfDifferent = if (maxHeight != Int.MAX_VALUE) maxHeight else minHeight
            val maxHeightBits = constraintBitsFor(heightIfDifferent)
            val widthIfDifferent = if (maxWidth != Int.MAX_VALUE) maxWidth else minWidth
            val maxWidthBits = constraintBitsFor(widthIfDifferent)
            // Both dimensions must fit in 31 bits together, so widths needing 18 bits can pair
            // only with heights needing 13.
            require(maxWidthBits + maxHeightBits <= 31) {
                "Can't represent a width of $widthIfDifferent and height of " +
                    "$heightIfDifferent in Constraints"
            }
            val hasFixedWidth = maxWidth != Int.MAX_VALUE
            val hasFixedHeight = maxHeight != Int.MAX_VALUE
            val widthOffset = minWidth.toLong()
            val heightOffset = minHeight.toLong()
            // Maps the bit tier to its two-bit code: 13 to 3, 15 to 2, 16 to 0 and 18 to 1.
            val widthBits = when (maxWidthBits) {
                13 -> 0x3L
                15 -> 0x2L
                16 -> 0L
                18 -> 0x1L
                else -> error("Should only have the provided constants.")
            }
            val heightMultiplier = ConstraintUtils.minHeightOffsets[widthBits.toInt()]
            return (
                ((if (hasFixedWidth) maxWidth + 1L else 0L) shl 33) or
                    (widthBits or (widthOffset shl 2)) or
                    (heightOffset shl heightMultiplier) or
                    ((if (hasFixedHeight) maxHeight + 1L else 0L) shl (heightMultiplier + 31))
                )
        }
        /**
         * Returns one InsetsHolder per View, shared through InsetsHolder.viewMap, and registers a
         * disposable effect keyed on that holder.
         */
        val rememberViewCache: InsetsHolder
            @Composable
            get() = (AndroidLocals.localView.current as View).let { v1 ->
                val u = InsetsHolder.viewMap
                // The lookup and insert run under the map's lock so two callers for the same View
                // cannot each create a holder.
                val holder = synchronized(u) {
                    var cached = u[v1]
                    if (cached == null) {
                        cached = InsetsHolder(v1)
                        u[v1] = cached
                    }
                    cached as InsetsHolder
                }
                Effects.disposableEffect(holder, HolderLambda(6, holder, v1))
                holder
            }
        /**
         * Makes constraints whose min and max are equal, for example width 100 and height 50 both
         * need 13 bits; negative sizes are rejected before packing.
         */
        fun fixedSize(width: Int, height: Int): Long {
            require(width >= 0 && height >= 0) {
                "width($width) and height($height) must be >= 0"
            }
            return packConstraints(width, width, height, height)
        }
    }
}
