/*
 * Holds one function object that runs any of a set of unrelated deferred computations. Which one
 * runs is picked by the case index it was built with, and it always works on the single captured
 * target. Cases cover several areas: press and visibility checks for UI nodes, a map hash, service
 * lookups, and a full bitmap decode with sampling, scaling and EXIF orientation. They also cover
 * credential error callbacks, copying printer options, gathering member names, and filtering
 * registry entries. Cases share no state beyond the target. Each call re-runs its computation from
 * scratch.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import com.calmeria.tool.R

// Zero-argument function object that runs one of several small deferred
// computations, selected by [caseIndex], on the captured [target].
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Keeps the given function as the target, so the chosen case later casts and calls that
     * function.
     */
    constructor(owner: CallbackOwner, function: () -> Any?, caseIndex: Int) : this(function, caseIndex)

    /**
     * Each branch casts the target to the type its index expects, so a target of another type
     * fails with ClassCastException. Indices outside 0..28 fall through to the title lookup at the
     * end.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val scrollableContainerKey = androidx.compose.foundation.gestures.a.d
            val node = target as ClickableNode
            // A true value here returns at once and skips the walk up the Android view hierarchy.
            if (ModifierLocalReader.read(node, scrollableContainerKey) as Boolean) {
                true
            } else {
                ViewNodeKinds.kind
                // Delay the press if any Android parent asks to delay child pressed state.
                var parent: ViewParent? = (CompositionLocalReader.read(node, AndroidLocals.localView) as View).parent
                var delayPress = false
                // The walk stops at the first ancestor that asks for a delay, or at the first
                // parent that is not a ViewGroup, such as null above the root.
                while (parent is ViewGroup) {
                    if (parent.shouldDelayChildPressedState()) {
                        delayPress = true
                        break
                    }
                    parent = parent.parent
                }
                delayPress
            }
        }
        1 -> {
            ((target as ConditionNode).condition as () -> Any?).invoke() as Boolean
        }
        2 -> {
            ItemsView((target as ItemSource).items())
        }
        3 -> {
            val paragraph = target as TextParagraph
            val textLocale = paragraph.intrinsics.textPaint.textLocale
            val text = paragraph.layout.staticLayout.text
            WordSegmenter(textLocale, text)
        }
        4 -> {
            val holder = target as ToggleHolder
            // Reads, negates and writes back the boolean state, so each call flips it once.
            val toggled = !(holder.toggleState.value as Boolean)
            holder.toggleState.value = toggled
            Unit
        }
        5 -> {
            MathHelpers.wrapValue((target as ValueSource).current())
        }
        6 -> {
            (target as AbstractNullSafeIterable).iterator = null
            Unit
        }
        7 -> {
            val transition = target as StateTransition
            val current = transition.currentState()
            val postExit = VisibilityPhase.PostExit
            // True only when both the current and the target phase are PostExit. A transition
            // still heading elsewhere yields false.
            current == postExit && transition.targetState.value == postExit
        }
        8 -> {
            // Hash of a name -> value map where array values hash by content.
            var hash = 0
            // Entries are summed, so the result does not depend on iteration order. Each entry
            // adds (127 * key hash) xor value hash, with arrays hashed by content, and a null
            // value throws from the !! below.
            for (entry in (target as Map<*, *>).entries) {
                val key = entry.key as String
                val value = entry.value
                hash += (when (value) {
                    is BooleanArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is Array<*> -> Arrays.hashCode(value)
                    else -> value!!.hashCode()
                }) xor (key.hashCode() * 127)
            }
            hash
        }
        9 -> {
            ServiceLocator.current().scopes.rootScope.resolve(ServiceModel::class, null, target as ParametersFactory)
        }
        10 -> {
            val options = BitmapFactory.Options()
            val decoder = target as BitmapDecoder
            val delegate = decoder.imageSource.source
            // Every read goes through this wrapper. Checking its exception after each
            // BitmapFactory pass rethrows a read failure that BitmapFactory may not raise itself.
            val safeSource = ErrorCapturingSource(delegate, 0)
            val source = SourceBuffers.buffer(safeSource)

            // Read only the bounds and MIME type first.
            options.inJustDecodeBounds = true
            // The bounds pass reads from source.peek() rather than source, which leaves source
            // itself for the full decode further down.
            val boundsSource = source.peek()
            BitmapFactory.decodeStream(SourceInputStream(boundsSource, 2), null, options)
            safeSource.exception?.let { throw it }
            options.inJustDecodeBounds = false

            ExifSupport.mimeTypes
            val outMimeType = options.outMimeType
            // EXIF is only read for MIME types listed in ExifSupport.mimeTypes. Any other type, or
            // an unknown one, gets ExifInfo.NONE.
            val exifInfo = if (outMimeType != null && ArrayLookup.contains(ExifSupport.mimeTypes, outMimeType)) {
                ExifReader.verbose
                val exifSource = source.peek()
                val exif = ExifReader(ExifInputStream(SourceInputStream(exifSource, 2)))
                val flipAttribute = exif.getAttribute("Orientation")
                val flipOrientation = if (flipAttribute != null) {
                    try {
                        flipAttribute.getIntValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // These EXIF orientation values are the mirrored ones. A missing or unparsable tag
                // counts as 1 and gives no flip.
                val isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                val rotationAttribute = exif.getAttribute("Orientation")
                val rotationOrientation = if (rotationAttribute != null) {
                    try {
                        rotationAttribute.getIntValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // Maps the EXIF orientation to the clockwise rotation still needed. For example, 6
                // (and 7, its mirrored form) needs 90 degrees, while 1 and 2 need none.
                val rotationDegrees = when (rotationOrientation) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifInfo(rotationDegrees, isFlipped)
            } else {
                ExifInfo.NONE
            }
            safeSource.exception?.let { throw it }

            options.inMutable = false
            val decodeOptions = decoder.decodeOptions
            options.inPremultiplied = true
            var config = ConvertUtils.toBitmapConfig(decodeOptions.bitmapConfig)
            val rotationDegrees = exifInfo.rotationDegrees
            val isFlipped = exifInfo.isFlipped
            // Transformed bitmaps are drawn through a canvas, so they need a software config.
            if (isFlipped || rotationDegrees > 0) {
                if (config == null || ConvertUtils.isHardware(config)) {
                    config = Bitmap.Config.ARGB_8888
                }
            }
            // On API 26 and up, an image whose own config is RGBA_F16 keeps that config unless
            // HARDWARE was asked for.
            options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 &&
                options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE
            ) Bitmap.Config.RGBA_F16 else config

            if (options.outWidth > 0 && options.outHeight > 0) {
                // When isSwapped reports true, the source width and height trade places. All size
                // maths below then uses the orientation the image is shown in.
                val srcWidth = if (ExifUtils.isSwapped(exifInfo)) options.outHeight else options.outWidth
                val srcHeight = if (ExifUtils.isSwapped(exifInfo)) options.outWidth else options.outHeight

                // Calculate the target size, capped by the requested size.
                val unspecifiedSize = PackedSize.UNSPECIFIED
                val size = decodeOptions.size
                var maxSize = decodeOptions.maxBitmapSize
                // A requested size can only lower the cap. For example, a size of 300x500 with
                // maxBitmapSize 4096 gives maxSize 300, while 8000x9000 keeps 4096.
                if (size != unspecifiedSize && !PackedSize.isEmpty(size)) {
                    val minDimension = Math.min(PackedSize.width(size), PackedSize.height(size)).toInt()
                    if (minDimension <= maxSize) {
                        maxSize = minDimension
                    }
                }
                val targetSize = MathHelpers.targetSize(srcWidth, srcHeight, maxSize)
                val dstWidth = (targetSize.first as Number).toInt()
                val dstHeight = (targetSize.second as Number).toInt()

                // Calculate the image's sample size.
                val scale = decodeOptions.scale
                // Each ratio is rounded down to a power of two, as inSampleSize expects. For
                // example, 4000x3000 to 1000x750 gives 4 and 4, so the sample size is 4.
                val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                // FILL takes the smaller factor so both sides stay at least the target size. Other
                // modes take the larger one.
                var sampleSize = when (scale) {
                    ScaleMode.FILL -> Math.min(widthSampleSize, heightSampleSize)
                    else -> Math.max(widthSampleSize, heightSampleSize)
                }
                // A target larger than the source makes the ratio 0, and highestOneBit(0) is 0, so
                // the size is clamped to 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                // Calculate the image's scale.
                val scaleFactor = MathHelpers.scaleFactor(
                    srcWidth / sampleSize,
                    srcHeight / sampleSize,
                    dstWidth,
                    dstHeight,
                    scale,
                )
                val unscaled = scaleFactor == 1.0
                options.inScaled = !unscaled
                if (!unscaled) {
                    if (scaleFactor > 1.0) {
                        // BitmapFactory scales by inTargetDensity / inDensity, and using
                        // Int.MAX_VALUE keeps that ratio precise. For a factor of 2, inDensity is
                        // 1073741824 and inTargetDensity is 2147483647, a ratio of about 2.
                        options.inDensity = MathUtil.roundToInt(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = MathUtil.roundToInt(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                // With unknown bounds the image is decoded at full size with no scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }

            // Whether the decode succeeds or throws, the buffered source is closed exactly once
            // before a stored read error or a null result is reported.
            val decoded = try {
                BitmapFactory.decodeStream(SourceInputStream(source, 2), null, options)
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    StreamCloser.closeFinally(source, e)
                }
            }
            StreamCloser.closeFinally(source, null)
            safeSource.exception?.let { throw it }
            if (decoded == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            var bitmap: Bitmap = decoded

            // Correct the bitmap's density.
            bitmap.density = decoder.context.resources.displayMetrics.densityDpi

            // Apply the EXIF flip and rotation.
            if (isFlipped || rotationDegrees > 0) {
                // Both transforms pivot on the bitmap centre. The flip is applied before the
                // rotation, matching the order in which the EXIF orientation is read.
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                // Rotating about the centre can push the image to negative coordinates. For
                // example, a 100x50 bitmap turned 90 degrees maps to x 25..75 and y -25..75, so it
                // is shifted by (-25, 25) into a 50x100 output.
                matrix.mapRect(rect)
                val left = rect.left
                if (left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-left, -rect.top)
                }
                val outBitmap = if (ExifUtils.isSwapped(exifInfo)) {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config)
                } else {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                }
                Canvas(outBitmap).drawBitmap(bitmap, matrix, ExifSupport.transformPaint)
                // The source bitmap is recycled once drawn, so only the transformed copy is
                // returned.
                bitmap.recycle()
                bitmap = outBitmap
            }
            DecodedImage(bitmap)
        }
        11 -> {
            val call = target as LookupCall
            call.resolver.lookup(call.key).result()
        }
        12 -> {
            (target as Projection).type()
        }
        13 -> {
            val pressTracker = target as PressTracker
            pressTracker.onClick.invoke()
            true
        }
        14 -> {
            val node = target as ScrollIntoViewNode
            val requests = node.requests
            // Resume every pending request whose bounds are already fully visible.
            while ((requests.vector as ObjectVector).isNotEmpty()) {
                val vector = requests.vector as ObjectVector
                if (vector.isEmpty()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val lastIndex = vector.size - 1
                val bounds = (vector.content[lastIndex] as ScrollRequest).boundsProvider.invoke() as BoundsRect?
                if (bounds != null && !node.isFullyVisible(bounds, node.viewportSize)) {
                    break
                }
                val continuation = (vector.removeAt(vector.size - 1) as ScrollRequest).continuation
                continuation.resumeWith(Result.success(Unit))
            }
            // Focus tracking ends only once the focused child's bounds fit fully in the viewport.
            if (node.trackingFocusedChild) {
                val focusedBounds = node.focusedChildBounds()
                if (focusedBounds != null && node.isFullyVisible(focusedBounds, node.viewportSize)) {
                    node.trackingFocusedChild = false
                }
            }
            // The scroll target is recomputed after pending requests are trimmed, so it reflects
            // only the requests still waiting.
            val destination = ScrollIntoViewNode.computeDestination(node)
            node.scroller.targetOffset = destination
            Unit
        }
        15 -> {
            (target as ValueFactory).produce()
        }
        16 -> {
            PositionState.DEFAULT
            val positionSource = target as PositionSource
            PositionState(positionSource, 0.0f)
        }
        17 -> {
            val context = target as Context
            val name = context.packageName + "_ExpEvents"
            val filesDir = context.filesDir
            // For a package named a.b, this yields
            // filesDir/datastore/a.b_ExpEvents.preferences_pb.
            val relativePath = StringConcat.concat("datastore/", name, ".preferences_pb")
            File(filesDir, relativePath)
        }
        18 -> {
            val clearer = target as CredentialClearer
            // The actual work is handed to the clearer's executor. This call only queues it and
            // returns Unit.
            clearer.executor().execute(DispatchRunnable(clearer, 14))
            Unit
        }
        19 -> {
            // Reports that clearing credentials is unsupported through the callback's error path
            // instead of throwing.
            val error = RI(
                "Your device doesn't support credential manager",
                "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION",
            )
            (target as ClearCallback).onError(error)
            Unit
        }
        20 -> {
            val error = DrawTask("Your device doesn't support credential manager")
            (target as GetCallback).onError(error)
            Unit
        }
        21 -> {
            val fetcher = target as CredentialFetcher
            // Like the clear case, the fetch runs on the fetcher's own executor, and this call
            // returns right after queuing it.
            fetcher.executor().execute(DispatchRunnable(fetcher, 15))
            Unit
        }
        22 -> {
            ServiceLocator.current().scopes.rootScope.resolve(ScreenModel::class, null, target as ParametersFactory)
        }
        23 -> {
            // Copies the printer options field by field, applies the change and locks the copy.
            val changeOptions = PrinterOptionsChange.INSTANCE
            val printer = target as DescriptorPrinter
            val sourceOptions = printer.options
            val copy = PrinterOptions()
            val declaredFields = PrinterOptions::class.java.declaredFields
            for (field in declaredFields) {
                // Fields whose modifier bits include 8 are skipped, as are fields whose value is
                // not an OptionValue.
                if ((field.modifiers and 8) != 0) {
                    continue
                }
                field.isAccessible = true
                val optionValue = field.get(sourceOptions) as? OptionValue ?: continue
                val name = field.name
                StringMatching.startsWith(name, "is", false)
                val kotlinClass = PrinterOptions::class
                val propertyName = field.name
                var capitalized = field.name
                if (capitalized.length > 0) {
                    val first = Character.toUpperCase(capitalized[0])
                    val rest = capitalized.substring(1)
                    capitalized = first + rest
                }
                // The getter name is built from the field name, so a field named indent gives
                // getIndent for the property reference.
                val getterName = "get" + capitalized
                val currentValue = optionValue.getValue(sourceOptions, PropertyReference1Impl(kotlinClass, propertyName, getterName))
                // Each option is rebound to the copy with its current value before the change is
                // applied.
                field.set(copy, OptionValue(currentValue, copy))
            }
            // The change runs on the fully populated copy, and the copy is marked locked only
            // afterwards. The source options are never written.
            changeOptions.invoke(copy)
            copy.isLocked = true
            DescriptorPrinter(copy)
        }
        24 -> {
            val provider = target as MemberNamesProvider
            val names = HashSet<Any?>()
            // Names come from two places: the functions and properties visible in each supertype's
            // member scope, and the function and property names declared in the class's own proto.
            val owner = provider.owner as DeserializedClass
            val iterator = (owner.supertypes.compute() as Collection<*>).iterator()
            while (iterator.hasNext()) {
                val scope = (iterator.next() as ResolvedType).memberScope()
                for (declaration in ScopeQueries.contributedDescriptors(scope, null, 3) as Collection<Declaration>) {
                    if (declaration !is FunctionDeclaration && declaration !is PropertyDeclaration) {
                        continue
                    }
                    names.add(declaration.name)
                }
            }
            val classProto = owner.classProto
            val context = owner.context
            for (function in classProto.functionList as List<FunctionProto>) {
                // Proto names are stored as indices into the name table, so each one is resolved
                // through it before being added.
                names.add(NameLookup.getName(context.nameTable as NameTable, function.name))
            }
            for (property in classProto.propertyList as List<PropertyProto>) {
                names.add(NameLookup.getName(context.nameTable as NameTable, property.name))
            }
            SetUnion.plus(names, names)
        }
        25 -> {
            val scope = target as DeserializedScope
            val optionalNames = scope.optionalNames()
            // Without optional names the result is null rather than a partial set. Otherwise it
            // joins known names, the proto table keys and the optional names.
            if (optionalNames != null) {
                SetUnion.plus(
                    SetUnion.plus(scope.knownNames(), scope.protoTables.byName.keys as Iterable<*>),
                    optionalNames as Iterable<*>,
                )
            } else {
                null
            }
        }
        26 -> {
            // Keys are walked in the map's insertion order, and that order carries through to the
            // result list.
            val keys = ((target as ComponentRegistry).store.itemsByKey as LinkedHashMap<*, *>).keys as Iterable<*>
            val selected = ArrayList<Any?>()
            for (key in keys) {
                val entry = key as RegistryEntry
                // An entry is kept only if its definition's settings are enabled and it is not in
                // ExcludedEntries.SKIPPED.
                if (entry.definition.settings().isEnabled() && !ExcludedEntries.SKIPPED.contains(entry)) {
                    selected.add(key)
                }
            }
            // The result list is sized from the filtered list, so it holds one description for
            // each kept entry in the same order.
            val capacity = CollectionSizes.sizeOrDefault(selected, 10)
            val result = ArrayList<Any?>(capacity)
            for (entry in selected) {
                result.add((entry as RegistryEntry).describe())
            }
            result
        }
        27 -> {
            val member = target as DeserializedMember
            val context = member.context
            // Loads the member's items from its proto using the shared name table and returns them
            // as a list.
            CollectionConversions.toList(
                (context.components as DeserializationComponents).loader.load(member.proto, context.nameTable as NameTable)
            )
        }
        28 -> {
            // Wraps the host in an adapter and returns it without any further setup.
            DrawableCallbackAdapter(target as DrawableHost, 2)
        }
        else -> {
            (target as View).findViewById<TextView>(R.id.title)
        }
    }
}
