/*
 * Groups unrelated static helpers in one companion object: mapping HTTP status codes to result
 * objects, resolving classes through module scopes and computing JVM erasure, Compose UI for an
 * authentication screen, an input section and a bottom-sheet host, baseline profile installation,
 * saving app locales to an XML file, pointer helpers for text selection, and byte-buffer and chunk
 * copying. Most helpers stand alone. The composables call each other: AuthScreen calls TitleBlock,
 * AuthActions and ModeSwitchRow, AuthActions calls CredentialsForm, and SheetHost calls
 * RenderSheet. writeProfile records a successful write through noteProfileWrittenFor so that a
 * later call can skip the same app update, and persistLocales and readLocales share one file name.
 * The composables must run with a composer inside a composition, and their group start and end
 * calls must stay balanced.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Xml
import android.widget.EditText
import androidx.compose.foundation.layout.HorizontalAlignElement
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.xmlpull.v1.XmlPullParserException

abstract class BufferUtils {
    /**
     * attachTo, onThreadAttached and the three Boolean methods are the members a subclass must
     * implement. Each Boolean method takes a future plus an expected value and an update value of
     * the same kind, and reports its outcome in the result.
     */
    abstract fun attachTo(waiter: FutureWaiter?, next: FutureWaiter?)
    abstract fun onThreadAttached(waiter: FutureWaiter?, thread: Thread?)
    abstract fun matchesPair(future: ResolvableFuture?, expect: FutureListener?, update: FutureListener?): Boolean
    abstract fun matchesValues(future: ResolvableFuture?, expect: Any?, update: Any?): Boolean
    abstract fun shouldHandle(future: ResolvableFuture?, expect: FutureWaiter?, update: FutureWaiter?): Boolean

    companion object {
        @JvmField
        val bufferPool = Pool(20)

        @JvmField
        val sharedFlag = Flag(false)

        @JvmField
        val smallBufferPool = VerticalArrangement(25)

        /**
         * A zero-length array has no elements that could change, so this one instance can be
         * handed to any caller that needs an empty result, with no new allocation.
         */
        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        /**
         * Turns an HTTP status and an optional response body into one of the ApiResult subtypes.
         * Statuses 200 and 408 ignore the body. Statuses 400, 413 and 429 parse it as JSON. Every
         * other status goes to ErrorResult, carrying whatever JSON can be recovered from the body.
         */
        @JvmStatic
        fun resultForStatus(statusCode: Int, body: String?): ApiResult {
            if (statusCode == 200) {
                return SuccessResult()
            }
            // For 400, 413 and 429 the body is parsed with no try block, so any exception thrown
            // by JsonData here reaches the caller. The default branch below catches such
            // exceptions instead.
            if (statusCode == 400) {
                val json = JsonData(body)
                return BadRequestResult(json)
            }
            if (statusCode == 413) {
                val json = JsonData(body)
                return PayloadTooLargeResult(json)
            }
            if (statusCode == 429) {
                val json = JsonData(body)
                return RateLimitedResult(json)
            }
            if (statusCode == 408) {
                return TimeoutResult()
            }
            // Default branch for any other status, such as 500. It starts from an empty JSON
            // object and keeps it as is when the body is null or empty. A body that parses
            // replaces it.
            var json = JsonData()
            if (body != null && body.length != 0) {
                try {
                    json = JsonData(body)
                } catch (e: Exception) {
                    json.put("error", body)
                }
            }
            return ErrorResult(json)
        }

        /**
         * Reads a composition local through the modifier node. It resolves the layout node the
         * modifier node belongs to, takes that layout node's local map and looks up the key with
         * LocalMaps.read.
         */
        @JvmStatic
        fun currentValueOf(node: LocalConsumerNode, local: CompositionLocalKey): Any? {
            // Reading is allowed only while the node is attached. At any other time
            // IllegalStateException is thrown before the layout node is touched.
            if (!(node as ModifierNode).node.isAttached) {
                throw IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.")
            }
            val map = NodeUtils.requireLayoutNode(node).localMap as LocalMap
            return LocalMaps.read(map, local)
        }

        /**
         * Forwards a lifecycle event to the activity's lifecycle. Nothing happens unless the
         * activity implements LifecycleProvider and its current lifecycle is an
         * androidx.lifecycle.a, the only type that receives h1(event).
         */
        @JvmStatic
        fun dispatch(activity: Activity, event: LifecycleEvent) {
            if (activity is LifecycleProvider) {
                val lifecycle = activity.currentLifecycle()
                if (lifecycle is androidx.lifecycle.a) {
                    lifecycle.h1(event)
                }
            }
        }

        /**
         * Same lookup as findClassifierAcrossModuleDependencies, except that a hit which is not a
         * ClassDesc is reported as null, so callers get either a class or nothing.
         */
        @JvmStatic
        fun findClassAcrossModuleDependencies(module: ModuleDesc, classId: ClassIdentifier): ClassDesc? {
            val classifier = findClassifierAcrossModuleDependencies(module, classId)
            return if (classifier is ClassDesc) classifier else null
        }

        /**
         * Resolves a class id one name segment at a time. The first segment is looked up in the
         * member scope of the class's package, and each later segment in the inner-classes scope
         * of the class found for the segment before it. Returns null as soon as a step finds
         * nothing or lands on a classifier that is not a class.
         */
        @JvmStatic
        fun findClassifierAcrossModuleDependencies(module: ModuleDesc, classId: ClassIdentifier): ClassifierDesc? {
            val anchorKey = ResolutionAnchors.KEY
            if (module.getCapability(ResolutionAnchors.KEY) != null) {
                throw ClassCastException()
            }
            val packageFqName = classId.packageFqName()
            val packageView = module.getPackage(packageFqName)
            // Segments of the relative class name, outermost first. A relative name
            // Outer.Inner.Deep gives Outer, Inner and Deep.
            val segments = classId.relativeClassName().unsafe.pathSegments() as List<*>
            // The package view is cast to LazyPackageView to reach its member scope, so any other
            // implementation fails here with ClassCastException.
            val scope = (packageView as LazyPackageView).memberScope
            val firstName = CollectionHelpers.first(segments) as SimpleName
            val location = LookupSource.FROM_DESERIALIZATION
            // Every lookup in this walk, the first one and the inner ones, uses
            // FROM_DESERIALIZATION as its location.
            var result: ClassifierDesc? = scope.getContributedClassifier(firstName, location)
            if (result == null) {
                return null
            }
            // For Outer.Inner.Deep the loop runs for Inner and then Deep, each time searching
            // inside the class found on the step before. A single-segment name skips the loop and
            // returns the top-level hit.
            for (name in segments.subList(1, segments.size)) {
                // Only a ClassDesc has an inner-classes scope to search, so a non-class result
                // ends the walk with null.
                if (result !is ClassDesc) {
                    return null
                }
                val innerScope = result.unsubstitutedInnerClassesScope()
                val inner = innerScope.getContributedClassifier(name as SimpleName, location)
                // A hit for an inner segment that is not a class counts the same as no hit at all.
                result = if (inner is ClassDesc) inner else null
                if (result == null) {
                    return null
                }
            }
            return result
        }

        /**
         * Maps a remembered item index to the item's current position by key. If the item at index
         * still carries the key, index is returned as is. Otherwise the map's key-to-index lookup
         * is used. A null key, an empty map or a key the map reports as -1 all leave index
         * unchanged. For example, index 3 whose key has moved to position 5 returns 5.
         */
        @JvmStatic
        fun findIndexByKey(index: Int, keyIndexMap: KeyIndexMap, key: Any?): Int {
            if (key != null && keyIndexMap.itemCount() != 0) {
                // index < itemCount stops getKey from reading past the end after the list shrank.
                // For example, index 7 in a 5-item map goes straight to the lookup.
                if (index < keyIndexMap.itemCount() && key == keyIndexMap.getKey(index)) {
                    return index
                }
                val found = keyIndexMap.getIndex(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        /**
         * Returns the real class for classId when any module dependency declares it. Otherwise it
         * asks notFoundClasses for a class to represent the id, so callers always get a ClassDesc
         * and never null.
         */
        @JvmStatic
        fun findNonGenericClassAcrossDependencies(
            module: ModuleDesc,
            classId: ClassIdentifier,
            notFoundClasses: MissingClasses
        ): ClassDesc {
            val found = findClassAcrossModuleDependencies(module, classId)
            if (found != null) {
                return found
            }
            // The second argument is a list built from a sequence generated from classId with
            // OuterClassIdFunction, with each element mapped by ZeroFunction. Its length follows
            // the number of elements that generation yields.
            return notFoundClasses.getClass(
                classId,
                SequenceOps.toList(SequenceOps.map(SequenceBuilders.generate(OuterClassIdFunction.INSTANCE, classId), ZeroFunction.INSTANCE))
            )
        }

        /**
         * Waits on a future that must already be complete, without letting interruption cut the
         * call short. The value from get() is discarded. The method either returns normally or
         * throws whatever get() throws, such as ExecutionException for a failed future.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getDone(future: ResultFuture) {
            var interrupted = false
            // This check comes first so that a future that is not done fails at once with
            // IllegalStateException instead of blocking in get().
            if (!future.isDone()) {
                throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
            }
            // Each InterruptedException from get() only sets the local flag and retries. The loop
            // ends on the first get() that returns, or that throws anything other than
            // InterruptedException.
            while (true) {
                try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    // Restores the thread's interrupt status before rethrowing. Catching
                    // InterruptedException earlier cleared the status, and callers further up may
                    // check it.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                // The same restore happens on the normal path, so the thread leaves with its
                // interrupt status set if any attempt was interrupted.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return
            }
        }

        /**
         * Computes the runtime class a classifier erases to. A class erases to itself. A type
         * parameter erases through its upper bounds, recursing through jvmErasure when the chosen
         * bound is itself a type parameter. Any other classifier throws ErasureException.
         */
        @JvmStatic
        fun erasure(classifier: Classifier): ReflectClass {
            if (classifier is ReflectClass) {
                return classifier
            }
            if (classifier !is ReflectTypeParameter) {
                throw ErasureException("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefer the first bound that is a real class rather than an interface or annotation.
            var found: Any? = null
            // For T : Comparable<T>, Number the first bound is an interface and is skipped, so
            // Number is chosen even though it is listed second.
            for (bound in upperBounds as Iterable<*>) {
                val descriptor = (bound as ReflectType as ReflectTypeImpl).type.typeConstructor().declarationDescriptor()
                val classDesc = if (descriptor is ClassDesc) descriptor else null
                if (classDesc != null && classDesc.kind() != ClassCategory.INTERFACE && classDesc.kind() != ClassCategory.ANNOTATION_CLASS) {
                    found = bound
                    break
                }
            }
            // When no bound is a plain class, as in T : Comparable<T>, Runnable, the first
            // declared bound is used instead, which here is Comparable.
            var bound = found as ReflectType?
            if (bound == null) {
                bound = CollectionHelpers.firstOrNull(upperBounds) as ReflectType?
            }
            // A parameter with no upper bounds erases to Any. Otherwise jvmErasure handles the
            // bound and calls back into erasure, so a chain such as T : U, U : Number is walked
            // down to Number.
            return if (bound == null) Any::class as ReflectClass else jvmErasure(bound)
        }

        /**
         * Entry point for a full type: it takes the type's classifier and erases it. A type
         * without a classifier cannot be erased and throws ErasureException with the type in the
         * message.
         */
        @JvmStatic
        fun jvmErasure(type: ReflectType): ReflectClass {
            val classifier = type.classifier
                ?: throw ErasureException("Cannot calculate JVM erasure for type: $type")
            return erasure(classifier)
        }

        /**
         * Makes sure lifecycle events from this activity get reported. On SDK 29 and above, a
         * LifecycleCallbacks instance is also registered with the activity. On every SDK level, a
         * ReportingFragment is added under a fixed tag.
         */
        @JvmStatic
        fun injectIfNeededIn(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(LifecycleCallbacks())
            }
            val fragmentManager = activity.fragmentManager
            // The tag lookup stops repeated calls for the same activity from adding a second
            // ReportingFragment.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportingFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                // Runs the committed transaction at once, so the fragment is attached before this
                // method returns and a later call's tag lookup already finds it.
                fragmentManager.executePendingTransactions()
            }
        }

        /**
         * Runs one check on a function descriptor. Returns the check's description as the failure
         * text when the check fails, or null when the function passes.
         */
        @JvmStatic
        fun invokeCheck(check: FunctionCheck, functionDescriptor: FunctionDesc): String? {
            return if (!check.check(functionDescriptor)) check.description else null
        }

        /**
         * Zero is InputType.TYPE_NULL, so true means the field declares some input type.
         */
        @JvmStatic
        fun hasInputType(text: EditText): Boolean {
            return text.inputType != 0
        }

        /**
         * An OptimizedFragmentProvider answers directly. Any other provider has all its fragments
         * for fqName collected into a new list, only to test whether that list is empty.
         */
        @JvmStatic
        fun isEmpty(provider: FragmentProvider, fqName: PackageFqName): Boolean {
            return if (provider is OptimizedFragmentProvider) provider.isEmpty(fqName) else packageFragments(provider, fqName).isEmpty()
        }

        /**
         * Reports whether the class groovy.lang.Binding can be loaded. It tries the class loader
         * of BufferUtils and falls back to the system class loader when that is null, as it is for
         * classes loaded by the bootstrap loader.
         */
        @JvmStatic
        fun isGroovyAvailable(): Boolean {
            val debugFlag = Env.FLAG
            val classLoader = BufferUtils::class.java.classLoader ?: ClassLoader.getSystemClassLoader()
            var available = false
            try {
                // Only ClassNotFoundException is caught, leaving available false. Other errors
                // from loadClass, such as linkage errors, propagate to the caller.
                if (classLoader.loadClass("groovy.lang.Binding") != null) {
                    available = true
                }
            } catch (e: ClassNotFoundException) {
            }
            return available
        }

        /**
         * Tests a pointer against a size packed into a Long, with width in the high 32 bits and
         * height in the low 32. Edges count as inside: with size (100 shl 32) or 50, the point
         * (100, 50) is inside, while (100.5, 10) and (-1, 10) are outside.
         */
        @JvmStatic
        fun isOutOfBounds(change: PointerChange, size: Long): Boolean {
            val position = change.position
            val x = Offsets.x(position)
            val y = Offsets.y(position)
            return x < 0.0f || x > (size shr 32).toInt() || y < 0.0f || y > (size and 0xffffffffL).toInt()
        }

        /**
         * Like isOutOfBounds, but for pointers of type 1 the bounds are widened on each side by
         * extendedTouchPadding. Its width pads left and right and its height pads top and bottom.
         * Every other pointer type uses the plain bounds.
         */
        @JvmStatic
        fun isOutOfBoundsWithPadding(change: PointerChange, size: Long, extendedTouchPadding: Long): Boolean {
            val type = change.type
            val outside = true
            if (!PointerKit.typeEquals(type, 1)) {
                return isOutOfBounds(change, size)
            }
            val position = change.position
            val x = Offsets.x(position)
            val y = Offsets.y(position)
            // With a 100 by 50 size and padding of 10 by 5, the accepted area becomes x in
            // -10..110 and y in -5..55, ends included.
            val left = -Sizes.width(extendedTouchPadding)
            val right = Sizes.width(extendedTouchPadding) + (size shr 32).toInt()
            val top = -Sizes.height(extendedTouchPadding)
            val bottom = Sizes.height(extendedTouchPadding) + (size and 0xffffffffL).toInt()
            return if (!(x < left) && !(x > right) && !(y < top) && !(y > bottom)) false else outside
        }

        /**
         * True only when every change in the event has pointer type 2. The first change of any
         * other type returns false at once. An event with no changes returns true, because the
         * loop never runs.
         */
        @JvmStatic
        fun isMouseEvent(event: PointerEventData): Boolean {
            val changes = event.changes as List<*>
            val size = changes.size
            var result = false
            for (index in 0 until size) {
                if (!PointerKit.typeEquals((changes[index] as PointerChange).type, 2)) {
                    return result
                }
            }
            result = true
            return result
        }

        /**
         * Stores the package's lastUpdateTime as one 8-byte long in a file under directory.
         * writeProfile reads the same file name back and skips its work when the stored time
         * equals the installed package's. Write errors are ignored, so the only effect of a
         * failure is that the next run cannot skip.
         */
        @JvmStatic
        fun noteProfileWrittenFor(packageInfo: PackageInfo, directory: File) {
            val file = File(directory, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
            try {
                // use closes the DataOutputStream, and the FileOutputStream under it, even when
                // writeLong throws. Opening the FileOutputStream truncates any earlier value
                // first.
                DataOutputStream(FileOutputStream(file)).use { stream ->
                    stream.writeLong(packageInfo.lastUpdateTime)
                }
            } catch (e: IOException) {
            }
        }

        /**
         * Returns a new list on each call, filled by collectPackageFragments, so the caller owns
         * the list and may change it.
         */
        @JvmStatic
        fun packageFragments(provider: FragmentProvider, fqName: PackageFqName): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            collectPackageFragments(provider, fqName, list)
            return list
        }

        /**
         * Saves the application locales string in a private XML file that readLocales parses. An
         * empty string means no locales are set, so the file is removed instead of writing an
         * empty record.
         */
        @JvmStatic
        fun persistLocales(context: Context, locales: String) {
            if (locales == "") {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                return
            }
            val stream: FileOutputStream
            try {
                // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier record. If the file
                // cannot be opened, the method returns without saving anything.
                stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0)
            } catch (e: FileNotFoundException) {
                return
            }
            // The document is a single element, locales, with the string stored as is in its
            // application_locales attribute. readLocales looks for exactly that element and
            // attribute.
            val serializer = Xml.newSerializer()
            try {
                serializer.setOutput(stream, null)
                serializer.startDocument("UTF-8", java.lang.Boolean.TRUE)
                serializer.startTag(null, "locales")
                serializer.attribute(null, "application_locales", locales)
                serializer.endTag(null, "locales")
                serializer.endDocument()
            } catch (e: Exception) {
            } finally {
                // The stream is closed whether or not serialization succeeded. Close errors are
                // ignored, just like serialization errors.
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Returns how far the pointer moved since the previous event, as a packed offset equal to
         * position minus previousPosition. For example, previous (10, 10) and current (13, 6) give
         * (3, -4). A consumed change reports ZERO unless ignoreConsumed is true.
         */
        @JvmStatic
        fun positionChangeInternal(change: PointerChange, ignoreConsumed: Boolean): Long {
            val previousPosition = change.previousPosition
            val delta = Offsets.minus(change.position, previousPosition)
            return if (!ignoreConsumed && change.isConsumed()) Offsets.ZERO else delta
        }

        /**
         * Starts a read on the input's current head chunk, asking for at least minSize readable
         * bytes. The looping happens in ByteInput.prepareReadLoop.
         */
        @JvmStatic
        fun prepareReadFirstHead(input: ByteInput, minSize: Int): Chunk? {
            return input.prepareReadLoop(minSize, input.head())
        }

        /**
         * Moves a read from the current chunk on to the next chunk, returning null when nothing is
         * left to read.
         */
        @JvmStatic
        fun prepareReadNextHead(input: ByteInput, current: Chunk): Chunk? {
            // Identity check. When current is the input object itself, the next chunk is the input
            // again while bytes remain in its head window or in the tail. It is null once
            // headPosition has reached headEndExclusive and tailRemaining is zero.
            if ((current as Any) === input) {
                return if (input.headPosition == input.headEndExclusive && input.tailRemaining == 0L) null else (input as Any) as Chunk
            }
            // For an ordinary chunk, ensureNext on the input moves past current.
            return input.ensureNext(current)
        }

        /**
         * Gets a chunk with room for size bytes. When a chunk was already in use, afterHeadWrite
         * is called first, so the bytes written into it are accounted for before a new head is
         * handed out. On the first call current is null and this step is skipped.
         */
        @JvmStatic
        fun prepareWriteHead(output: ByteOutput, size: Int, current: Chunk?): Chunk? {
            if (current != null) {
                output.afterHeadWrite()
            }
            return output.writableHead(size)
        }

        /**
         * Marks the modifier as a progress indicator with a range of 0 to 1 and 0 steps. value is
         * passed through here without clamping.
         */
        @JvmStatic
        fun progressSemantics(modifier: UiModifier, value: Float): UiModifier {
            val range = FloatRange(0.0f, 1.0f)
            return Semantics.semantics(modifier, true, ProgressInfo(value, range, 0))
        }

        /**
         * Composable for the bottom-sheet host. A column holds a box that is padded at the top by
         * the status bar height. Inside that box come a full-size box with a pointer-input click
         * handler, then the sheet content chosen from the use case's sheetState. Clicking calls an
         * onDismiss lambda remembered for the current use case.
         */
        @JvmStatic
        fun SheetHost(bottomSheetComposeUseCase: BottomSheetComposeUseCase, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(436510669)
            val dirty: Int
            // Change bits for the parameter. When bits 1 and 2 (mask 6) are zero, the caller did
            // not say whether the use case changed, so the composer is asked and 4 (changed) or 2
            // (same) is ORed in. Bit 3 (value 8) selects changedInstance instead of changed for
            // that comparison.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(bottomSheetComposeUseCase) else composer.changedInstance(bottomSheetComposeUseCase)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Skips only when the parameter is known to be unchanged and the composer allows it.
            // Example: changed 0 with an unchanged use case gives dirty 2, so dirty and 3 is 2 and
            // the body may be skipped. A changed use case gives dirty 4, so dirty and 3 is 0 and
            // the body runs. Bit 0 set in changed always prevents the skip.
            if ((dirty and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-483455358)
                val modifier = ModifierCompanion.INSTANCE
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = LayoutHelpers.materializerOf(modifier)
                // A node is created while the composer is inserting new content and reused
                // otherwise. In both cases the measure policy and locals are then written into
                // that node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_RESOLVED_LOCALS
                Updaters.set(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The composite key hash is written on first insertion, or when the remembered
                // value differs from it, so an unchanged node avoids this update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                val fillMaxSize = androidx.compose.foundation.layout.c.c
                composer.startReplaceableGroup(-282936756)
                val insetsCache = WindowInsetsHolder.holders
                val insets = InsetsHelpers.current(composer)
                composer.endGroup(false)
                // The top padding equals the status-bar inset turned into padding values, so the
                // sheet area starts below the status bar. The other three padding values passed
                // are 0.
                val paddedModifier = androidx.compose.foundation.layout.a.k(
                    fillMaxSize, 0.0f, ComposeResources.asPaddingValues(insets.statusBars, composer).calculateTopPadding(), 0.0f, 0.0f, 13
                )
                val boxAlignment = Alignments.TOP_CENTER
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocals()
                val boxMaterializer = LayoutHelpers.materializerOf(paddedModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, boxPolicy, setMeasurePolicy)
                Updaters.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, boxMaterializer, SkippableUpdater(composer), composer, 2058660585)
                composer.startReplaceableGroup(5004770)
                // The dismiss lambda is rebuilt when the use case is known to have changed (bits 1
                // to 3 equal 4), or when bit 3 is set and its instance changed. Otherwise the
                // lambda stored in the composition slot is reused across recompositions.
                val invalid = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(bottomSheetComposeUseCase))
                var remembered = composer.rememberedValue()
                // EMPTY marks a slot that has never been written, so the lambda is always created
                // on the first composition.
                if (invalid || remembered === ComposerEmpty.EMPTY) {
                    remembered = UseCaseLambda(bottomSheetComposeUseCase, 18)
                    composer.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as Function0<*>
                composer.endGroup(false)
                val clickHandler = WrappedClick(1, onDismiss)
                BoxLayout.Box(PointerModifiers.pointerInput(fillMaxSize, InputKeys.DEFAULT, clickHandler), composer, 0)
                // The sheet content comes after the click-handling box, so it is the later child
                // of the TOP_CENTER box. Its value is read from the use case's sheetState on each
                // run of this body.
                RenderSheet(bottomSheetComposeUseCase.sheetState.getValue() as SheetContent, composer, 0)
                // These calls close, in reverse order, the groups and nodes opened above for the
                // box and the column. Adding or removing a layout level above means changing this
                // sequence as well.
                composer.endGroup(false)
                composer.endGroup(true)
                ComposeHelpers.closeGroups(composer, false, false, false, true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            // When a restart scope exists, a RestartWithArg holding the original changed flags and
            // the use case is stored as its update block, so this function can be re-run on its
            // own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartWithArg(changed, bottomSheetComposeUseCase, 12)
            }
        }

        /**
         * Composable for the authentication form and its main button. It collects the store's
         * state, shows CredentialsForm, then a spacer, then an ActionButton. The button's label,
         * enabled flag and loading flag all come from the current AuthState.
         */
        @JvmStatic
        fun AuthActions(store: AuthStore, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-854016575)
            // Same change-bit handling as the other composables here: when the caller leaves bits
            // 1 and 2 at zero, the store is compared by instance.
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(store)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // collectAsState turns the store's state into composable state. Every later read
                // goes through state.getValue(), so the button shows the latest mode, enabled and
                // loading values.
                val state = StateHelpers.collectAsState((store as AuthStoreImpl).state, composer)
                val focusController = composer.consume(UiLocals.LOCAL_FOCUS_CONTROLLER) as FocusController
                val modifier = ModifierCompanion.INSTANCE
                val fillWidth = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
                val alignment = Alignments.CENTER_HORIZONTALLY
                val arrangement = Arrangements.SPACED
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = LayoutHelpers.materializerOf(fillWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                Updaters.set(composer, locals, NodeSetters.SET_RESOLVED_LOCALS)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                // Only the store's own change bits (mask 0xe) are passed down, so CredentialsForm
                // can skip its body when the store instance is unchanged.
                CredentialsForm(store, composer, dirty and 0xe)
                Spacers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, Dimens.buttonTopSpacing))
                // The button label is REGISTER_BUTTON while the mode is Registration, and
                // LOGIN_BUTTON in every other mode.
                val label = ComposeResources.stringResource(
                    if ((state.getValue() as AuthState).mode == AuthMode.Registration) Common.REGISTER_BUTTON else Common.LOGIN_BUTTON,
                    composer
                )
                val kind = ButtonKind.Primary
                val enabled = (state.getValue() as AuthState).buttonEnabled
                composer.startReplaceableGroup(-984099018)
                val theme = composer.consume(Theme.LOCAL_THEME) as ThemeValues
                composer.endGroup(false)
                // The color passed to the button is the theme accent at 40% alpha.
                val dimmedAccent = ColorValue.withAlpha(0.4f, theme.colors.accent)
                val loading = (state.getValue() as AuthState).loading
                val color = ColorValue(dimmedAccent)
                composer.startReplaceableGroup(-1633490746)
                // The click lambda captures both the focus controller and the store, so it is
                // rebuilt when either instance changes and reused otherwise. Both changedInstance
                // checks always run, because Kotlin's or does not short-circuit.
                val invalid = composer.changedInstance(focusController) or composer.changedInstance(store)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerEmpty.EMPTY) {
                    remembered = PairLambda(8, focusController, store)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                composer.endGroup(false)
                Widgets.ActionButton(null, label, enabled, loading, null, null, null, null, color, kind, null, onClick, composer, 805306368, 0, 1265)
                ComposeHelpers.closeGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StoreRestart(store, changed, 11)
            }
        }

        @JvmStatic
        fun createDensity(context: Context): DensityImpl {
            val fontScale = context.resources.configuration.fontScale
            var converter: ScaleConverter?
            if (DensityFlags.useLinear.getValue() as Boolean) {
                converter = LinearScaleConverter(fontScale)
            } else {
                converter = ScaleConverters.forScale(fontScale)
                if (converter == null) {
                    converter = LinearScaleConverter(fontScale)
                }
            }
            return DensityImpl(context.resources.displayMetrics.density, fontScale, converter)
        }

        /**
         * Reads back the locales string written by persistLocales. A missing file gives the empty
         * string, and so does a file with no locales element. Parse and I/O errors are swallowed
         * and leave whatever was found so far.
         */
        @JvmStatic
        fun readLocales(context: Context): String {
            var locales = ""
            val stream: FileInputStream
            try {
                // A missing record file is the normal case before any locales were saved, so it
                // returns the empty string at once.
                stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            } catch (e: FileNotFoundException) {
                return locales
            }
            try {
                val parser = Xml.newPullParser()
                parser.setInput(stream, "UTF-8")
                // The starting depth bounds the scan: reaching an end tag at or above this depth
                // ends the loop, as does the end of the document.
                val depth = parser.depth
                while (true) {
                    val next = parser.next()
                    // The event codes are XmlPullParser constants: 1 is END_DOCUMENT, 3 is END_TAG
                    // and 4 is TEXT.
                    if (next == 1 || next == 3 && parser.depth <= depth) {
                        break
                    }
                    // End tags, text and every element not named locales are skipped. The first
                    // locales element supplies the attribute and ends the scan.
                    if (next == 3 || next == 4 || parser.name != "locales") {
                        continue
                    }
                    locales = parser.getAttributeValue(null, "application_locales")
                    break
                }
            } catch (e: XmlPullParserException) {
            } catch (e: IOException) {
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
            // An empty result deletes the file, so a record that yielded nothing is not parsed
            // again on the next call.
            if (locales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            }
            return locales
        }

        /**
         * Composable that shows text as a full-width header in the theme's secondary text color
         * and the HEADER style, padded with horizontalPadding and smallSpacing.
         */
        @JvmStatic
        fun HeaderText(text: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1786887216)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.a.i(
                        androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE, 1.0f), Dimens.horizontalPadding, 0.0f, 2
                    ),
                    0.0f, Dimens.smallSpacing, 0.0f, 0.0f, 13
                )
                val style = TextStyles.HEADER
                composer.startReplaceableGroup(-984099018)
                val theme = composer.consume(Theme.LOCAL_THEME) as ThemeValues
                composer.endGroup(false)
                // dirty and 0xe passes on the text's change bits as the flags for Text's first
                // argument, so Text can skip when the string is unchanged.
                Texts.Text(text, modifier, theme.textColors.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, dirty and 0xe, 0, 65528)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextRestart(text, changed, 4)
            }
        }

        /**
         * Runs the blocking block through CoroutineIo.withContext, wrapped in an
         * InterruptibleBlock. As a suspending call, it returns the block's result to the caller
         * once the block finishes.
         */
        @JvmStatic
        suspend fun runInterruptibleBlock(block: Function0<*>): Any? {
            return CoroutineIo.withContext(kotlin.coroutines.g.a, InterruptibleBlock(block, null))
        }

        /**
         * Composable row that shows the switch-mode prompt as a plain question, followed by an
         * underlined, clickable action text that calls a lambda bound to the store.
         */
        @JvmStatic
        fun ModeSwitchRow(store: AuthStore, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1034967807)
            // The usual skip test in negated form: the body runs unless the store is known to be
            // unchanged and the composer can skip.
            if (((if ((changed and 6) == 0) (if (composer.changedInstance(store)) 4 else 2) or changed else changed) and 3) != 2 || !composer.canSkip()) {
                val modifier = ModifierCompanion.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.a.i(
                        androidx.compose.foundation.layout.c.d(modifier, 1.0f), Dimens.horizontalPadding, 0.0f, 2
                    ),
                    0.0f, 0.0f, 0.0f, Dimens.bottomPadding, 7
                )
                val arrangement = Arrangements.START
                val alignment = Alignments.CENTER_VERTICALLY
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = LayoutHelpers.materializerOf(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                Updaters.set(composer, locals, NodeSetters.SET_RESOLVED_LOCALS)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                val prompt = Common.SWITCH_MODE_PROMPT
                // The prompt resource holds a question and an action, split at the '?'.
                val question = ComposeHelpers.concat(StringOps.substringBefore(ComposeResources.stringResource(prompt, composer), '?'), "?")
                val questionStyle = TextStyles.PROMPT
                composer.startReplaceableGroup(-984099018)
                val theme = composer.consume(Theme.LOCAL_THEME) as ThemeValues
                composer.endGroup(false)
                Texts.Text(question, null, theme.textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, questionStyle, composer, 0, 0, 65530)
                // Only the action text gets this spacing modifier, so the question and the action
                // are separated by smallSpacing.
                val actionModifier = androidx.compose.foundation.layout.a.k(modifier, Dimens.smallSpacing, 0.0f, 0.0f, 0.0f, 14)
                composer.startReplaceableGroup(5004770)
                val storeChanged = composer.changedInstance(store)
                var remembered = composer.rememberedValue()
                // The click lambda is cached in the composition and rebuilt only when a different
                // store instance arrives.
                if (storeChanged || remembered === ComposerEmpty.EMPTY) {
                    remembered = StoreLambda(store, 17)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                composer.endGroup(false)
                val clickableModifier = androidx.compose.foundation.a.e(actionModifier, false, onClick, 7)
                // The same resource id is read a second time, so the question and the action are
                // cut from the same string.
                val promptText = ComposeResources.stringResource(prompt, composer)
                // For a prompt such as "No account? Sign up", the question above becomes "No
                // account?" and the action text, after trimStart below, becomes "Sign up".
                val actionPart = StringOps.substringAfter('?', promptText, promptText)
                val actionText = actionPart.trimStart()
                val actionStyle = TextStyles.LINK
                composer.startReplaceableGroup(-984099018)
                val actionTheme = composer.consume(Theme.LOCAL_THEME) as ThemeValues
                composer.endGroup(false)
                Texts.Text(actionText, clickableModifier, actionTheme.textColors.primary, 0L, null, null, null, 0L, Decorations.UNDERLINE, null, 0L, 0, false, 0, 0, null, actionStyle, composer, 100663296, 0, 65272)
                ComposeHelpers.closeGroups(composer, false, true, false, false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StoreRestart(store, changed, 10)
            }
        }

        /**
         * Returns a view of size bytes starting at absolute index offset in buffer, sharing its
         * content. Working on a duplicate leaves the original buffer's position and limit
         * untouched. For example, offset 4 and size 10 give a 10-byte buffer over bytes 4 to 13.
         */
        @JvmStatic
        fun slice(buffer: ByteBuffer, offset: Int, size: Int): ByteBuffer {
            val duplicate = buffer.duplicate()
            (duplicate as Buffer).position(offset)
            (duplicate as Buffer).limit(offset + size)
            // slice makes the chosen window start at index 0, so callers index the result from 0
            // whatever the offset was.
            return duplicate.slice()
        }

        /**
         * Composable title block: a padded, full-width column holding a row with the app icon and
         * the app name, then a spacer, then text as a subtitle.
         */
        @JvmStatic
        fun TitleBlock(text: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1126262557)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = ModifierCompanion.INSTANCE
                val columnModifier = androidx.compose.foundation.layout.c.d(
                    androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.layout.a.i(modifier, Dimens.horizontalPadding, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, Dimens.bottomPadding, 7
                    ),
                    1.0f
                )
                val alignment = Alignments.CENTER_HORIZONTALLY
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, alignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = LayoutHelpers.materializerOf(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_RESOLVED_LOCALS
                Updaters.set(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                val rowModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
                val rowAlignment = Alignments.CENTER_VERTICALLY
                val rowArrangement = Arrangements.START
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowMaterializer = LayoutHelpers.materializerOf(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, rowPolicy, setMeasurePolicy)
                Updaters.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, rowMaterializer, SkippableUpdater(composer), composer, 2058660585)
                val tint = ColorValue.DEFAULT_TINT
                IconView.Icon(
                    ResourceWidgets.painterResource(Drawing.APP_ICON, composer), null,
                    androidx.compose.foundation.layout.c.e(
                        androidx.compose.foundation.layout.a.k(modifier, 0.0f, 0.0f, Dimens.mediumSpacing, 0.0f, 11), Dimens.iconSize
                    ),
                    tint, composer, 3120, 0
                )
                // The app name comes from resources and shares the vertically centered row with
                // the icon.
                val appName = ComposeResources.stringResource(AppStrings.APP_NAME, composer)
                val titleStyle = TextStyles.TITLE
                composer.startReplaceableGroup(-984099018)
                val themeLocal = Theme.LOCAL_THEME
                val theme = composer.consume(themeLocal) as ThemeValues
                composer.endGroup(false)
                Texts.Text(appName, null, theme.textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                ComposeHelpers.closeGroups(composer, false, true, false, false)
                Spacers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, Dimens.fieldSpacing))
                val subtitleStyle = TextStyles.SUBTITLE
                composer.startReplaceableGroup(-984099018)
                val subtitleTheme = composer.consume(themeLocal) as ThemeValues
                composer.endGroup(false)
                // The subtitle is the text parameter, so its change bits (dirty and 0xe) go to
                // Text. The other texts in this block come from resources and pass 0.
                Texts.Text(text, null, subtitleTheme.textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, dirty and 0xe, 0, 65530)
                ComposeHelpers.closeGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextRestart(text, changed, 3)
            }
        }

        /**
         * Creates a call for the same client. Its request wraps the original request, and its
         * response wraps the original response together with content. The original call is only
         * read, never changed.
         */
        @JvmStatic
        fun wrapWithContent(call: HttpCallOrigin, content: ContentChannel): DelegatedCall {
            val client = call.client
            val delegated = DelegatedCall(client)
            val request = call.getRequest()
            delegated.request = DelegatedRequest(delegated, request)
            val response = call.getResponse()
            delegated.response = DelegatedResponse(delegated, content, response)
            return delegated
        }

        /**
         * Composable for the email and password fields. Each field takes its text, label and error
         * flag from the current AuthState, and its callbacks are lambdas bound to the store. A
         * forgot-password action comes last, aligned to the end.
         */
        @JvmStatic
        fun CredentialsForm(store: AuthStore, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(928048333)
            if ((((if ((changed and 6) == 0) (if (composer.changedInstance(store)) 4 else 2) or changed else changed) and 3) == 2) && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val state = StateHelpers.collectAsState((store as AuthStoreImpl).state, composer)
                composer.startReplaceableGroup(-483455358)
                val modifier = ModifierCompanion.INSTANCE
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = LayoutHelpers.materializerOf(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                Updaters.set(composer, locals, NodeSetters.SET_RESOLVED_LOCALS)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                // The email error flag and text are read from the state collected above, so each
                // recomposition shows the latest form values.
                val emailError = (state.getValue() as AuthState).form.email.isError
                val emailText = (state.getValue() as AuthState).form.email.text
                val fillWidth = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
                val horizontalPadding = Dimens.horizontalPadding
                val paddedModifier = androidx.compose.foundation.layout.a.i(fillWidth, horizontalPadding, 0.0f, 2)
                val fieldHeight = Dimens.fieldHeight
                val emailModifier = androidx.compose.foundation.layout.c.e(paddedModifier, fieldHeight)
                val emailLabel = ComposeResources.stringResource(Common.EMAIL_LABEL, composer)
                // Each callback below is remembered in its own replaceable group, keyed on the
                // store instance. The order of these groups must not change, because composition
                // slots are matched by position.
                composer.startReplaceableGroup(5004770)
                val storeChanged = composer.changedInstance(store)
                var rememberedEmailChange = composer.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                if (storeChanged || rememberedEmailChange === empty) {
                    rememberedEmailChange = FieldChangeAction(store, 3)
                    composer.updateRememberedValue(rememberedEmailChange)
                }
                val onEmailChange = rememberedEmailChange as Function1<*, *>
                composer.endGroup(false)
                composer.startReplaceableGroup(5004770)
                val storeChangedForEmailAction = composer.changedInstance(store)
                var rememberedEmailAction = composer.rememberedValue()
                if (storeChangedForEmailAction || rememberedEmailAction === empty) {
                    rememberedEmailAction = StoreLambda(store, 18)
                    composer.updateRememberedValue(rememberedEmailAction)
                }
                val onEmailAction = rememberedEmailAction as Function0<*>
                composer.endGroup(false)
                Common.InputField(
                    emailModifier, onEmailChange, onEmailAction, null, emailText, emailLabel, false, emailError, 0L, 0L, 0L, 0, false, null, 0,
                    null, null, null, null, null, false, null, composer, 0, 0, 0, 4194120
                )
                androidx.compose.animation.a.d((state.getValue() as AuthState).form.email.isError, null, null, null, null, ComposableSingletons.EMAIL_ERROR, composer, 1572870, 30)
                Spacers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, Dimens.fieldSpacing))
                val passwordModifier = androidx.compose.foundation.layout.c.e(
                    androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.layout.c.d(modifier, 1.0f), horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
                    ),
                    fieldHeight
                )
                // Besides text and error, the password field also reads isVisible. It is passed to
                // InputField together with onToggleVisibility.
                val passwordError = (state.getValue() as AuthState).form.password.isError
                val passwordText = (state.getValue() as AuthState).form.password.text
                val passwordLabel = ComposeResources.stringResource(Common.PASSWORD_LABEL, composer)
                val passwordVisible = (state.getValue() as AuthState).form.password.isVisible
                composer.startReplaceableGroup(5004770)
                val storeChangedForPassword = composer.changedInstance(store)
                var rememberedPasswordChange = composer.rememberedValue()
                if (storeChangedForPassword || rememberedPasswordChange === empty) {
                    rememberedPasswordChange = FieldChangeAction(store, 4)
                    composer.updateRememberedValue(rememberedPasswordChange)
                }
                val onPasswordChange = rememberedPasswordChange as Function1<*, *>
                composer.endGroup(false)
                composer.startReplaceableGroup(5004770)
                val storeChangedForPasswordAction = composer.changedInstance(store)
                var rememberedPasswordAction = composer.rememberedValue()
                if (storeChangedForPasswordAction || rememberedPasswordAction === empty) {
                    rememberedPasswordAction = StoreLambda(store, 19)
                    composer.updateRememberedValue(rememberedPasswordAction)
                }
                val onPasswordAction = rememberedPasswordAction as Function0<*>
                composer.endGroup(false)
                composer.startReplaceableGroup(5004770)
                val storeChangedForToggle = composer.changedInstance(store)
                var rememberedToggle = composer.rememberedValue()
                if (storeChangedForToggle || rememberedToggle === empty) {
                    rememberedToggle = StoreLambda(store, 20)
                    composer.updateRememberedValue(rememberedToggle)
                }
                val onToggleVisibility = rememberedToggle as Function0<*>
                composer.endGroup(false)
                // This call differs from the email field's by the true flag after the label, and
                // by passing passwordVisible and the toggle callback.
                Common.InputField(
                    passwordModifier, onPasswordChange, onPasswordAction, null, passwordText, passwordLabel, true, passwordError, 0L, 0L, 0L, 7,
                    passwordVisible, onToggleVisibility, 0, null, null, null, null, null, false, null, composer, 1572864, 48, 0, 4179720
                )
                androidx.compose.animation.a.d((state.getValue() as AuthState).form.password.isError, null, null, null, null, ComposableSingletons.PASSWORD_ERROR, composer, 1572870, 30)
                // The forgot action is the last remembered callback. It goes to TextAction
                // together with a modifier built on an end-aligned element.
                composer.startReplaceableGroup(5004770)
                val storeChangedForForgot = composer.changedInstance(store)
                var rememberedForgot = composer.rememberedValue()
                if (storeChangedForForgot || rememberedForgot === empty) {
                    rememberedForgot = StoreLambda(store, 21)
                    composer.updateRememberedValue(rememberedForgot)
                }
                val onForgot = rememberedForgot as Function0<*>
                composer.endGroup(false)
                val endAlignment = Alignments.END
                val alignElement = HorizontalAlignElement(endAlignment)
                val spacing = Dimens.mediumSpacing
                Buttons.TextAction(
                    onForgot,
                    androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.layout.a.i(alignElement, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 0.0f, 13
                    ),
                    null, null, null, ComposableSingletons.FORGOT_LABEL, composer, 805306368, 508
                )
                ComposeHelpers.closeGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StoreRestart(store, changed, 12)
            }
        }

        /**
         * Writes every byte of bytes to the channel as a suspending call. The channel is cast to
         * ByteChannelImpl, so any other implementation fails with ClassCastException.
         */
        @JvmStatic
        suspend fun writeFully(channel: ByteChannel, bytes: ByteArray) {
            val length = bytes.size
            (channel as ByteChannelImpl).writeFully(bytes, length)
        }

        /**
         * Root composable of the authentication screen. It launches a store effect, draws a
         * gradient from the theme in a background box, and then emits a scrollable content box.
         * That box's centered column holds TitleBlock, then AuthActions and ModeSwitchRow.
         */
        @JvmStatic
        fun AuthScreen(store: AuthStore, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1723169917)
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(store)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // The effect key is the constant Unit, so a key change never restarts the effect.
                // It runs when AuthScreen enters the composition.
                val effectKey = Unit
                composer.startReplaceableGroup(5004770)
                val storeChanged = composer.changedInstance(store)
                var rememberedEffect = composer.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                // The effect lambda is created for the current store and rebuilt only when the
                // store instance changes.
                if (storeChanged || rememberedEffect === empty) {
                    rememberedEffect = StoreEffect(store, null)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val effect = rememberedEffect as Function2<*, *, *>
                composer.endGroup(false)
                Effects.LaunchedEffect(composer, effectKey, effect)
                val startStop = 0.0f
                composer.startReplaceableGroup(-984099018)
                val themeLocal = Theme.LOCAL_THEME
                val theme = composer.consume(themeLocal) as ThemeValues
                composer.endGroup(false)
                val startColor = theme.gradient.start
                // The gradient has two stops: the theme's start color at 0 and its end color at 1.
                // Each theme read consumes LOCAL_THEME in its own group.
                val startPair = Pair(startStop, ColorValue(startColor))
                val endStop = 1.0f
                composer.startReplaceableGroup(-984099018)
                val endTheme = composer.consume(themeLocal) as ThemeValues
                composer.endGroup(false)
                val endColor = endTheme.gradient.end
                val pairs = Arrays.copyOf(arrayOf(startPair, Pair(endStop, ColorValue(endColor))), 2)
                val unspecified = Offsets.UNSPECIFIED
                val colorCount = pairs.size
                // The color-stop pairs are split into two parallel lists, colors and stop
                // positions, in the same order, which is the form GradientBrush takes.
                val colors = ArrayList<ColorValue>(colorCount)
                for (index in 0 until colorCount) {
                    val value = pairs[index].second.value
                    colors.add(ColorValue(value))
                }
                val stopCount = pairs.size
                val stops = ArrayList<Float>(stopCount)
                for (index in 0 until stopCount) {
                    stops.add(pairs[index].first.toFloat())
                }
                val brush = GradientBrush(colors, stops, unspecified, Float.POSITIVE_INFINITY, 0)
                val modifier = ModifierCompanion.INSTANCE
                val backgroundModifier = ModifierHelpers.aspectRatio(
                    androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.d(modifier, 1.0f), 0.375f), 1.5f
                )
                composer.startReplaceableGroup(733328855)
                val topStart = Alignments.TOP_START
                val boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = LayoutHelpers.materializerOf(backgroundModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_RESOLVED_LOCALS
                Updaters.set(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                val fillMaxSize = androidx.compose.foundation.layout.c.c
                composer.startReplaceableGroup(5004770)
                // The draw lambda captures the brush and is rebuilt when the new brush is not
                // equal to the previous one. changed compares with equals, not by identity.
                val brushChanged = composer.changed(brush)
                var rememberedDraw = composer.rememberedValue()
                if (brushChanged || rememberedDraw === empty) {
                    rememberedDraw = DrawLambda(brush, 9)
                    composer.updateRememberedValue(rememberedDraw)
                }
                val onDraw = rememberedDraw as Function1<*, *>
                composer.endGroup(false)
                Drawing.CanvasBox(fillMaxSize, onDraw, composer, 6)
                ComposeHelpers.closeGroups(composer, false, true, false, false)
                // The content box is padded for the status bar and the navigation bar, and then
                // made scrollable.
                val contentModifier = Common.scrollable(Dimens.navigationBarsPadding(Dimens.statusBarsPadding(modifier, false, composer, 1)))
                composer.startReplaceableGroup(733328855)
                val contentPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val contentKeyHash = composer.compoundKeyHash
                val contentLocals = composer.currentLocals()
                val contentMaterializer = LayoutHelpers.materializerOf(contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, contentPolicy, setMeasurePolicy)
                Updaters.set(composer, contentLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, contentMaterializer, SkippableUpdater(composer), composer, 2058660585)
                val insetsModifier = InsetHelpers.windowInsetsPadding(fillMaxSize, InsetHelpers.systemBars(composer))
                val largeSpacing = Dimens.largeSpacing
                val columnModifier = androidx.compose.foundation.layout.a.k(insetsModifier, 0.0f, largeSpacing, 0.0f, 0.0f, 13)
                val centerArrangement = Arrangements.CENTER
                composer.startReplaceableGroup(-483455358)
                val start = Alignments.START
                val outerPolicy = ColumnLayout.columnMeasurePolicy(centerArrangement, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentLocals()
                val outerMaterializer = LayoutHelpers.materializerOf(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, outerPolicy, setMeasurePolicy)
                Updaters.set(composer, outerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, outerMaterializer, SkippableUpdater(composer), composer, 2058660585)
                composer.startReplaceableGroup(-483455358)
                val top = Arrangements.TOP
                val titlePolicy = ColumnLayout.columnMeasurePolicy(top, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val titleKeyHash = composer.compoundKeyHash
                val titleLocals = composer.currentLocals()
                val titleMaterializer = LayoutHelpers.materializerOf(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, titlePolicy, setMeasurePolicy)
                Updaters.set(composer, titleLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, titleMaterializer, SkippableUpdater(composer), composer, 2058660585)
                Spacers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, largeSpacing))
                TitleBlock(
                    ComposeResources.stringResourceWithArgs(
                        Common.WELCOME_TITLE, arrayOf<Any?>(ComposeResources.stringResource(AppStrings.APP_NAME, composer)), composer
                    ),
                    composer, 0
                )
                // These four calls close the title column before the actions column opens, so the
                // title and the actions become two siblings inside the outer centered column.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
                composer.startReplaceableGroup(-483455358)
                val actionsPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val actionsKeyHash = composer.compoundKeyHash
                val actionsLocals = composer.currentLocals()
                val actionsMaterializer = LayoutHelpers.materializerOf(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, actionsPolicy, setMeasurePolicy)
                Updaters.set(composer, actionsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(actionsKeyHash, composer, actionsKeyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, actionsMaterializer, SkippableUpdater(composer), composer, 2058660585)
                // AuthActions and ModeSwitchRow both get only the store's change bits, so each can
                // skip on its own when the store is unchanged.
                val storeFlags = dirty and 0xe
                AuthActions(store, composer, storeFlags)
                Spacers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, Dimens.mediumSpacing))
                ModeSwitchRow(store, composer, storeFlags)
                composer.endGroup(false)
                composer.endGroup(true)
                // The closing sequence unwinds the remaining groups and nodes in reverse order of
                // opening. It must change whenever a layout level is added or removed above.
                ComposeHelpers.closeGroups(composer, false, false, false, true)
                ComposeHelpers.closeGroups(composer, false, false, false, true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StoreRestart(store, changed, 13)
            }
        }

        /**
         * Installs the app's baseline profile into the package's current-profile file. The steps
         * run in order: look up the package, skip if this app update was already handled (unless
         * forced), make sure the target file exists and is writable, read and check
         * dexopt/baseline.prof, merge metadata from dexopt/baseline.profm on some SDK levels,
         * transcode in memory, copy the bytes to the file, and record the update time. Failures
         * report a numeric code to diagnostics or to the writer.
         */
        @JvmStatic
        fun writeProfile(context: Context, executor: Executor, diagnostics: DiagnosticsCallback, forceWriteProfile: Boolean) {
            val applicationContext = context.applicationContext
            val packageName = applicationContext.packageName
            val applicationInfo = applicationContext.applicationInfo
            val assets = applicationContext.assets
            val apkName = File(applicationInfo.sourceDir).name
            val packageManager = context.packageManager
            val packageInfo: PackageInfo
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // Without package info there is no lastUpdateTime to compare, so the install stops
                // after reporting code 7 with the exception and recording a false verification.
                diagnostics.onResultReceived(7, e)
                ProfileVerifier.writeProfileVerification(context, false)
                return
            }
            val filesDir = context.filesDir
            // Forced runs skip this check and always try to write.
            if (!forceWriteProfile) {
                val file = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
                var alreadyWritten = false
                if (file.exists()) {
                    try {
                        // The marker file holds one long written by noteProfileWrittenFor. If it
                        // equals the installed package's lastUpdateTime, the profile for this
                        // exact update was already written. An unreadable or too-short file counts
                        // as not written.
                        val lastUpdateTime = DataInputStream(FileInputStream(file)).use { stream -> stream.readLong() }
                        alreadyWritten = lastUpdateTime == packageInfo.lastUpdateTime
                        if (alreadyWritten) {
                            diagnostics.onResultReceived(2, null)
                        }
                    } catch (e: IOException) {
                        alreadyWritten = false
                    }
                }
                if (alreadyWritten) {
                    context.packageName
                    ProfileVerifier.writeProfileVerification(context, false)
                    return
                }
            }
            context.packageName
            val sdkInt = Build.VERSION.SDK_INT
            // The target is primary.prof, in a directory named after the package under the fixed
            // profile root.
            val curProfile = File(File("/data/misc/profiles/cur/0", packageName), "primary.prof")
            var writer = DeviceProfileWriter(assets, executor, diagnostics, apkName, curProfile)
            // With a null desired version nothing can be transcoded, so code 3 is reported
            // together with sdkInt and the install stops.
            val desiredVersion = writer.desiredVersion as ByteArray?
            if (desiredVersion == null) {
                writer.result(3, sdkInt)
                ProfileVerifier.writeProfileVerification(context, false)
                return
            }
            // An existing file must be writable, and a missing file must be creatable. Either
            // failure reports code 4 and stops before any asset is read.
            if (curProfile.exists()) {
                if (!curProfile.canWrite()) {
                    writer.result(4, null)
                    ProfileVerifier.writeProfileVerification(context, false)
                    return
                }
            } else {
                try {
                    curProfile.createNewFile()
                } catch (e: IOException) {
                    writer.result(4, null)
                    ProfileVerifier.writeProfileVerification(context, false)
                    return
                }
            }
            // This flag must be set before the transcode and copy steps, because both throw
            // IllegalStateException while it is still false.
            writer.deviceSupportsAotProfile = true
            val magic = Common.MAGIC_PROF
            var stream: FileInputStream?
            try {
                // A missing asset reports 6 and other I/O errors report 7. In both cases stream is
                // null, the read step is skipped and writer.profile keeps its previous value.
                stream = writer.openStreamFromAssets(assets, "dexopt/baseline.prof")
            } catch (e: FileNotFoundException) {
                diagnostics.onResultReceived(6, e)
                stream = null
            } catch (e: IOException) {
                diagnostics.onResultReceived(7, e)
                stream = null
            }
            if (stream != null) {
                var profiles: Array<DexProfileData>? = null
                try {
                    // The first 4 bytes must equal MAGIC_PROF, and the next 4 are the file's
                    // version, which readProfile uses to parse the rest for this apk name. A wrong
                    // magic is reported as code 8 through the IllegalStateException handler below.
                    if (!Arrays.equals(magic, CoroutineIo.read(stream, 4))) {
                        throw IllegalStateException("Invalid magic")
                    }
                    profiles = Common.readProfile(stream, CoroutineIo.read(stream, 4), writer.apkName)
                } catch (e: IOException) {
                    diagnostics.onResultReceived(7, e)
                } catch (e: IllegalStateException) {
                    diagnostics.onResultReceived(8, e)
                } finally {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        diagnostics.onResultReceived(7, e)
                    }
                }
                // Assigned even after a failure. In that case profiles is still null, and the
                // later steps have nothing to transcode.
                writer.profile = profiles
            }
            val profile = writer.profile as Array<DexProfileData>?
            if (profile != null) {
                val sdk = Build.VERSION.SDK_INT
                // Outside SDK 24 to 34, the base profile is used without metadata.
                if (sdk >= 24 && sdk <= 34) {
                    // Only these releases read the metadata from the separate .profm asset.
                    val readsMetadata = when (sdk) {
                        24, 25, 31, 32, 33, 34 -> true
                        else -> false
                    }
                    if (readsMetadata) {
                        var withMetadata: DeviceProfileWriter?
                        try {
                            // The .profm asset is optional: a null stream leaves the base profile
                            // in place and withMetadata null.
                            val metaStream = writer.openStreamFromAssets(assets, "dexopt/baseline.profm")
                            if (metaStream != null) {
                                metaStream.use { input ->
                                    if (!Arrays.equals(Common.MAGIC_PROFM, CoroutineIo.read(input, 4))) {
                                        throw IllegalStateException("Invalid magic")
                                    }
                                    // readMeta combines the metadata with the profile already
                                    // parsed, for desiredVersion, and its result replaces
                                    // writer.profile.
                                    writer.profile = Common.readMeta(input, CoroutineIo.read(input, 4), desiredVersion, profile)
                                }
                                withMetadata = writer
                            } else {
                                withMetadata = null
                            }
                        } catch (e: FileNotFoundException) {
                            diagnostics.onResultReceived(9, e)
                            withMetadata = null
                        } catch (e: IOException) {
                            diagnostics.onResultReceived(7, e)
                            withMetadata = null
                        } catch (e: IllegalStateException) {
                            // A malformed metadata file, including one with a wrong magic, clears
                            // the profile, so nothing gets written. A missing file or another I/O
                            // problem only reports a code and keeps the base profile.
                            writer.profile = null
                            diagnostics.onResultReceived(8, e)
                            withMetadata = null
                        }
                        if (withMetadata != null) {
                            writer = withMetadata
                        }
                    }
                }
            }
            val writerDiagnostics = writer.diagnostics as DiagnosticsCallback
            val transcodable = writer.profile as Array<DexProfileData>?
            if (transcodable != null) {
                // Transcoding runs only when both a profile and a desired version are present. The
                // output is MAGIC_PROF, then the desired version bytes, then the body converted to
                // that version. It is built entirely in memory before the target file is touched.
                val version = writer.desiredVersion as ByteArray?
                if (version != null) {
                    if (!writer.deviceSupportsAotProfile) {
                        throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                    }
                    try {
                        ByteArrayOutputStream().use { output ->
                            output.write(magic)
                            output.write(version)
                            // A false result from transcodeAndWriteBody reports code 5 and drops
                            // the profile. On success the bytes are kept as transcodedProfile for
                            // the copy step.
                            if (!Common.transcodeAndWriteBody(output, version, transcodable)) {
                                writerDiagnostics.onResultReceived(5, null)
                                writer.profile = null
                            } else {
                                writer.transcodedProfile = output.toByteArray()
                            }
                        }
                    } catch (e: IOException) {
                        writerDiagnostics.onResultReceived(7, e)
                    } catch (e: IllegalStateException) {
                        writerDiagnostics.onResultReceived(8, e)
                    }
                    // The parsed profile is released after transcoding, whatever the outcome, so
                    // only transcodedProfile carries data on to the next step.
                    writer.profile = null
                }
            }
            val transcoded = writer.transcodedProfile as ByteArray?
            var success: Boolean
            // With no transcoded bytes, success stays false and the target file is left untouched.
            if (transcoded == null) {
                success = false
            } else {
                if (!writer.deviceSupportsAotProfile) {
                    throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                }
                try {
                    ByteArrayInputStream(transcoded).use { input ->
                        FileOutputStream(writer.curProfile as File).use { output ->
                            val buffer = ByteArray(512)
                            // Copies in pieces of up to 512 bytes until read reports no more data
                            // from the in-memory array. Code 1 is reported once every byte is
                            // written.
                            while (true) {
                                val read = input.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            writer.result(1, null)
                        }
                    }
                    success = true
                } catch (e: FileNotFoundException) {
                    // Opening or writing the target can still fail here despite the earlier
                    // checks. FileNotFoundException reports 6 and other I/O errors report 7.
                    writer.result(6, e)
                    success = false
                } catch (e: IOException) {
                    writer.result(7, e)
                    success = false
                } finally {
                    // Both buffers are dropped after the copy attempt, whether it succeeded or
                    // not.
                    writer.transcodedProfile = null
                    writer.profile = null
                }
            }
            // The marker is written only after a successful copy, so a failed run is attempted
            // again on the next unforced call.
            if (success) {
                noteProfileWrittenFor(packageInfo, filesDir)
            }
            // Verification is recorded as true only for a forced run that wrote the file. An
            // unforced success is recorded as false, the same as a failure.
            ProfileVerifier.writeProfileVerification(context, success && forceWriteProfile)
        }

        /**
         * Composable input section. A column with the theme background shows a section title, then
         * a full-width box holding a BasicField bound to the text in the store's state, then a
         * call that receives whether state.error is non-null.
         */
        @JvmStatic
        fun InputSection(store: InputStore, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1173414583)
            if ((((if ((changed and 6) == 0) (if (composer.changedInstance(store)) 4 else 2) or changed else changed) and 3) == 2) && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val state = StateHelpers.collectAsState((store as InputStoreImpl).state, composer)
                val modifier = ModifierCompanion.INSTANCE
                composer.startReplaceableGroup(-984099018)
                val themeLocal = Theme.LOCAL_THEME
                val theme = composer.consume(themeLocal) as ThemeValues
                composer.endGroup(false)
                val containerModifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.a.b(modifier, theme.colors.background, ShapeHolder.DEFAULT), 0.0f, Dimens.bottomPadding, 0.0f, 0.0f, 13
                )
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = LayoutHelpers.materializerOf(containerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_RESOLVED_LOCALS
                Updaters.set(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                val title = ComposeResources.stringResource(Common.INPUT_TITLE, composer)
                val spacing = Dimens.mediumSpacing
                val titleBottomModifier = androidx.compose.foundation.layout.a.k(modifier, 0.0f, 0.0f, 0.0f, spacing, 7)
                val horizontalPadding = Dimens.horizontalPadding
                val titleModifier = androidx.compose.foundation.layout.a.i(titleBottomModifier, horizontalPadding, 0.0f, 2)
                val titleStyle = TextStyles.SECTION
                composer.startReplaceableGroup(-984099018)
                val titleTheme = composer.consume(themeLocal) as ThemeValues
                composer.endGroup(false)
                Texts.Text(title, titleModifier, titleTheme.textColors.tertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528)
                val boxModifier = androidx.compose.foundation.layout.a.h(
                    androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.c.d(modifier, 1.0f)), horizontalPadding, spacing
                )
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocals()
                val boxMaterializer = LayoutHelpers.materializerOf(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, boxPolicy, setMeasurePolicy)
                Updaters.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, boxMaterializer, SkippableUpdater(composer), composer, 2058660585)
                val text = (state.getValue() as InputState).text
                composer.startReplaceableGroup(1849434622)
                var remembered = composer.rememberedValue()
                // This slot is remembered with no key, so the onValueChange lambda is created once
                // on the first composition and reused for as long as the section stays in the
                // composition.
                if (remembered === ComposerEmpty.EMPTY) {
                    remembered = NoArgLambda(0)
                    composer.updateRememberedValue(remembered)
                }
                val onValueChange = remembered as Function1<*, *>
                composer.endGroup(false)
                // The field's inner content is a composable lambda that captures both store and
                // state. It is created through composableLambda with a fixed key.
                ResourceWidgets.BasicField(
                    text, null, null, null, onValueChange,
                    ComposableLambdas.composableLambda(composer, 2039055166, StoreStateLambda(store, state, 1)), composer, 221184, 14
                )
                ComposeHelpers.closeGroups(composer, false, true, false, false)
                androidx.compose.animation.a.d(
                    (state.getValue() as InputState).error != null, null, null, null, null,
                    ComposableLambdas.composableLambda(composer, -1532380631, StateLambda(state, 4)), composer, 1572870, 30
                )
                ComposeHelpers.closeGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = InputRestart(store, changed, 1)
            }
        }

        /**
         * Composable that chooses the content for the current sheet. Singleton sheets are matched
         * with ==, and sheets that carry values are matched with is and pass their data on. Each
         * branch opens its own replaceable group with a distinct key, so switching sheets switches
         * groups instead of reusing the previous sheet's slots.
         */
        @JvmStatic
        fun RenderSheet(sheet: SheetContent, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1476638236)
            if ((((if ((changed and 6) == 0) (if (composer.changedInstance(sheet)) 4 else 2) or changed else changed) and 3) == 2) && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else if (sheet == NoSheet.INSTANCE) {
                composer.startReplaceableGroup(-1710134840)
                composer.endGroup(false)
            } else if (sheet == Sheet02.INSTANCE) {
                composer.startReplaceableGroup(-1710133286)
                SheetScreens.Sheet02Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet03.INSTANCE) {
                composer.startReplaceableGroup(-1710131240)
                SheetScreens.Sheet03Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet04.INSTANCE) {
                composer.startReplaceableGroup(-1710129118)
                SheetScreens.Sheet04Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet05) {
                composer.startReplaceableGroup(-1710126418)
                SheetScreens.Sheet05Content(sheet.data, sheet.extra, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet06) {
                composer.startReplaceableGroup(-1710121343)
                SheetScreens.Sheet06Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet07) {
                composer.startReplaceableGroup(-1710118522)
                SheetScreens.Sheet07Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet08) {
                composer.startReplaceableGroup(-1710115891)
                SheetScreens.Sheet08Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet09) {
                composer.startReplaceableGroup(-1710112748)
                SheetScreens.Sheet09Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet10) {
                composer.startReplaceableGroup(-1710110819)
                SheetScreens.Sheet10Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet11) {
                composer.startReplaceableGroup(-1710108519)
                SheetScreens.Sheet11Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet12.INSTANCE) {
                composer.startReplaceableGroup(-1710106307)
                Widgets.Sheet12Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet13.INSTANCE) {
                composer.startReplaceableGroup(-1710104201)
                Panels.Sheet13Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet14) {
                composer.startReplaceableGroup(-1710102326)
                Views.Sheet14Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet15.INSTANCE) {
                composer.startReplaceableGroup(-1710099657)
                Strings.Sheet15Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet16.INSTANCE) {
                composer.startReplaceableGroup(-1710097704)
                Pages.Sheet16Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet17.INSTANCE) {
                composer.startReplaceableGroup(-1710095786)
                Buttons.Sheet17Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet18.INSTANCE) {
                composer.startReplaceableGroup(-1710093996)
                LayoutHelpers.Sheet18Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet19.INSTANCE) {
                composer.startReplaceableGroup(-1710092130)
                Cards.Sheet19Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet20.INSTANCE) {
                composer.startReplaceableGroup(-1710089960)
                DetailScreens.Sheet20Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet21.INSTANCE) {
                composer.startReplaceableGroup(-1710088003)
                Tiles.Sheet21Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet22.INSTANCE) {
                composer.startReplaceableGroup(-1710085801)
                Forms.Sheet22Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet23) {
                composer.startReplaceableGroup(-1710083514)
                ComposableLambdas.Sheet23Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet24) {
                composer.startReplaceableGroup(-1710080862)
                Forms.Sheet24Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet25) {
                composer.startReplaceableGroup(-1710078796)
                InsetHelpers.Sheet25Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet26) {
                composer.startReplaceableGroup(-1710076709)
                Drawing.Sheet26Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet27) {
                composer.startReplaceableGroup(-1710074438)
                Boards.Sheet27Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet28) {
                composer.startReplaceableGroup(-1710072288)
                InsetHelpers.Sheet28Content(sheet.data, null, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet29) {
                composer.startReplaceableGroup(-1710070020)
                DetailScreens.Sheet29Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet30.INSTANCE) {
                composer.startReplaceableGroup(-1710067814)
                DetailScreens.Sheet30Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet31) {
                composer.startReplaceableGroup(-1710065563)
                DetailScreens.Sheet31Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet32) {
                composer.startReplaceableGroup(-1710063138)
                DetailScreens.Sheet32Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet33) {
                composer.startReplaceableGroup(-1710060864)
                DetailScreens.Sheet33Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet34) {
                composer.startReplaceableGroup(-1710058429)
                DetailScreens.Sheet34Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet35) {
                composer.startReplaceableGroup(-1710055736)
                DetailScreens.Sheet35Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet36) {
                composer.startReplaceableGroup(-1710053326)
                DetailScreens.Sheet36Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet37) {
                composer.startReplaceableGroup(-1710051456)
                DetailScreens.Sheet37Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet38.INSTANCE) {
                composer.startReplaceableGroup(-1710049258)
                ModifierHelpers.Sheet38Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet39) {
                composer.startReplaceableGroup(-1710047405)
                SheetScreens.Sheet39Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet is Sheet40) {
                composer.startReplaceableGroup(-1710045491)
                StateHelpers.Sheet40Content(sheet.data, null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet41.INSTANCE) {
                composer.startReplaceableGroup(-1710042983)
                Common.Sheet41Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet42.INSTANCE) {
                composer.startReplaceableGroup(-1710041094)
                Frames.Sheet42Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet43.INSTANCE) {
                composer.startReplaceableGroup(-1710039246)
                Common.Sheet43Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet44.INSTANCE) {
                composer.startReplaceableGroup(-1710037316)
                Effects.Sheet44Content(null, composer, 0)
                composer.endGroup(false)
            } else if (sheet == Sheet45.INSTANCE) {
                composer.startReplaceableGroup(-1710035268)
                PointerKit.Sheet45Content(null, composer, 0)
                composer.endGroup(false)
            } else {
                // A value not matched above reaches this point. Unless it is Sheet46, the
                // exception built by ComposeErrors.unexpectedBranch is thrown, so each new
                // SheetContent kind needs its own branch above.
                if (sheet != Sheet46.INSTANCE) {
                    throw ComposeErrors.unexpectedBranch(-1710132553, composer, false)
                }
                composer.startReplaceableGroup(-1710032956)
                Widgets.Sheet46Content(null, composer, 0)
                composer.endGroup(false)
            }
            // Same restart handling as SheetHost: a RestartWithArg holding the original flags and
            // the sheet is stored when a scope exists.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartWithArg(changed, sheet, 13)
            }
        }

        /**
         * Each call creates new element instances around handle. Only Pool.DEFAULT is shared
         * between the contexts this returns.
         */
        @JvmStatic
        fun contextFor(handle: ParentHandle): CoroutineContext {
            val element = ContextElement(handle)
            val defaultPool = Pool.DEFAULT
            return kotlin.coroutines.e.d(element, HandlerElement(defaultPool, 0))
        }

        /**
         * Suspends until a Main-pass event in which every pointer has just been released, and
         * returns that event. Consumption is ignored, so a release that another handler already
         * consumed still counts. An event with no changes also ends the wait.
         */
        @JvmStatic
        suspend fun awaitPointersUp(scope: PointerScope): PointerEventData {
            var event = scope.awaitPointerEvent(EventPass.Main) as PointerEventData
            while (true) {
                val changes = event.changes as List<*>
                val size = changes.size
                var allUp = true
                for (index in 0 until size) {
                    if (!changedToUpIgnoreConsumed(changes[index] as PointerChange)) {
                        allUp = false
                        break
                    }
                }
                if (allUp) {
                    return event
                }
                // Any event in which some pointer is still pressed, or was just pressed, is
                // dropped, and the next Main-pass event is awaited.
                event = scope.awaitPointerEvent(EventPass.Main) as PointerEventData
            }
        }

        /**
         * Handles a mouse press on selectable text. It counts consecutive clicks in counter, maps
         * the count to a selection granularity, starts a selection at the press position, and then
         * follows the drag with a SelectionLambda in the same mode.
         */
        @JvmStatic
        suspend fun handleMouseSelection(scope: PointerScope, handler: SelectionHandler, counter: ClickCounter, event: PointerEventData) {
            val lastChange = counter.lastChange as PointerChange?
            val change = (event.changes as List<*>)[0] as PointerChange
            // Consecutive clicks close in time and space extend the selection granularity.
            if (lastChange != null && change.uptimeMillis - lastChange.uptimeMillis < (counter.viewConfig as TimingConfig).doubleTapTimeoutMillis() &&
                Offsets.distance(Offsets.minus(change.position, lastChange.position)) < 100.0
            ) {
                // Example: if the double-tap timeout is above 200 ms, a second press 200 ms after
                // the first and 5 units away raises the count to 2. A quick press 150 units away
                // resets it to 1.
                counter.clickCount++
            } else {
                counter.clickCount = 1
            }
            counter.lastChange = change
            val firstChange = (event.changes as List<*>)[0] as PointerChange
            val clickCount = counter.clickCount
            // Count 1 selects by character, 2 by word, and 3 or more by paragraph, so a fourth
            // quick click stays in paragraph mode.
            val mode: SelectionMode
            if (clickCount != 1) {
                if (clickCount != 2) {
                    mode = SelectionModes.PARAGRAPH
                } else {
                    mode = SelectionModes.WORD
                }
            } else {
                mode = SelectionModes.CHARACTER
            }
            val position = firstChange.position
            val state = handler.selectionState as TextSelectionState
            val length = state.currentValue().text.text.length
            var started = false
            // Nothing starts for empty text or while there is no layout result. The click is still
            // recorded in counter above, so the next click can continue the sequence.
            if (length != 0) {
                val layout = state.layoutResult
                if (layout != null && layout.value() != null) {
                    val focusRequester = state.focusRequester
                    if (focusRequester != null) {
                        focusRequester.request()
                    }
                    // The drag origin is the press position, and handleIndex is reset to -1 before
                    // the first updateSelection call at that point.
                    state.dragStart = position
                    state.handleIndex = -1
                    state.setShowToolbar(true)
                    TextSelectionState.updateSelection(state, state.currentValue(), state.dragStart, true, false, mode, false)
                    started = true
                }
            }
            if (!started) {
                return
            }
            val onDrag = SelectionLambda(21, handler, mode)
            // The Boolean returned by DragGestures.drag decides whether the new presses in the
            // current event are consumed below.
            val finished = DragGestures.drag(scope, firstChange.id, onDrag)
            // After a completed drag, presses that went down in the current event and are not yet
            // consumed get consumed here.
            if (finished as Boolean) {
                val changes = scope.node.currentEvent.changes as List<*>
                val size = changes.size
                for (index in 0 until size) {
                    val pending = changes[index] as PointerChange
                    if (changedToDown(pending)) {
                        pending.consume()
                    }
                }
            }
        }

        /**
         * Handles a touch drag for selection. It waits for the pointer to pass the touch slop,
         * tells observer where the drag starts, follows the drag, and ends with onStop after a
         * completed drag or with onCancel otherwise.
         */
        @JvmStatic
        suspend fun handleTouchSelection(scope: PointerScope, observer: DragObserver, event: PointerEventData) {
            try {
                val down = CollectionHelpers.first(event.changes as List<*>) as PointerChange
                // A null result means no slop crossing came for this pointer, and the method
                // returns without calling the observer at all.
                val slopChange = DragGestures.awaitTouchSlop(scope, down.id) as PointerChange?
                if (slopChange == null) {
                    return
                }
                val position = slopChange.position
                if (!(Offsets.distance(Offsets.minus(down.position, position)) < scope.viewConfiguration().touchSlop())) {
                    return
                }
                observer.onStart(position)
                val onDrag = DragLambda(observer, 1)
                val finished = DragGestures.drag(scope, slopChange.id, onDrag)
                // New presses are consumed the same way as in the mouse handler, before onStop is
                // called.
                if (finished as Boolean) {
                    val changes = scope.node.currentEvent.changes as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val pending = changes[index] as PointerChange
                        if (changedToDown(pending)) {
                            pending.consume()
                        }
                    }
                    observer.onStop()
                    return
                }
                observer.onCancel()
            } catch (e: CancellationException) {
                // When the coroutine is cancelled, the observer still gets onCancel, and then the
                // exception is rethrown so the cancellation keeps propagating.
                observer.onCancel()
                throw e
            }
        }

        /**
         * True for a pointer that was pressed in the previous event and is released now, whether
         * or not the change was consumed.
         */
        @JvmStatic
        fun changedToUpIgnoreConsumed(change: PointerChange): Boolean {
            return !change.pressed && change.previousPressed
        }

        /**
         * A press counts only when the change is not consumed and the pointer went from released
         * to pressed in this change.
         */
        @JvmStatic
        fun changedToDown(change: PointerChange): Boolean {
            return !change.isConsumed() && change.pressed && !change.previousPressed
        }

        /**
         * The same transition as changedToDown, but counted even when another handler already
         * consumed the change.
         */
        @JvmStatic
        fun changedToDownIgnoreConsumed(change: PointerChange): Boolean {
            return change.pressed && !change.previousPressed
        }

        /**
         * Checks only the first count slots of elements, so nulls after them are allowed. The
         * first null found throws NullPointerException with a message such as "at index 2".
         */
        @JvmStatic
        fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            for (index in 0 until count) {
                if (elements[index] == null) {
                    throw NullPointerException(StringBuilder(20).append("at index ").append(index).toString())
                }
            }
        }

        @JvmStatic
        fun closeChannel(channel: ByteChannel) {
            channel.close(null)
        }

        /**
         * Appends the fragments for fqName to the caller's list. Optimized providers add them
         * themselves; for other providers the returned collection is copied in with addAll.
         */
        @JvmStatic
        fun collectPackageFragments(provider: FragmentProvider, fqName: PackageFqName, packageFragments: ArrayList<Any?>) {
            if (provider is OptimizedFragmentProvider) {
                provider.collectPackageFragments(fqName, packageFragments)
            } else {
                packageFragments.addAll(provider.getPackageFragments(fqName) as Collection<Any?>)
            }
        }

        /**
         * Finishes a read on the current chunk and keeps the input's head state in step. A chunk
         * with no unread bytes is passed on through ensureNext. A chunk that still holds data
         * either just records its read position or, when its end gap is under 8 bytes, hands part
         * of its bytes over to the next chunk's start gap.
         */
        @JvmStatic
        fun completeReadHead(input: ByteInput, current: Chunk) {
            if ((current as Any) === input) {
                return
            }
            val writePosition = current.writePosition
            val readPosition = current.readPosition
            // writePosition > readPosition means current still holds unread bytes.
            if (writePosition > readPosition) {
                val limit = current.limit
                val capacity = current.capacity
                if (capacity - limit < 8) {
                    // Too little end gap left: borrow the missing bytes from the next chunk's start gap.
                    val next = current.next()
                    if (next == null) {
                        input.fixGapAfterReadFallback(current)
                    } else {
                        val remaining = current.writePosition - current.readPosition
                        // overrun is the number of bytes to hand over: the unread count, capped at
                        // how far the end gap falls short of 8. Example: capacity 4096 and limit
                        // 4092 leave a gap of 4, so 10 unread bytes give an overrun of 4, and 3
                        // unread bytes give 3.
                        val overrun = Math.min(remaining, 8 - (capacity - current.limit))
                        // The next chunk's start gap must be able to hold all overrun bytes. If it
                        // is smaller, the input's fallback handles current, just as when there is
                        // no next chunk.
                        if (next.startGap < overrun) {
                            input.fixGapAfterReadFallback(current)
                        } else {
                            // reserveStartGap is given the next chunk's read position moved back
                            // by overrun.
                            next.reserveStartGap(next.readPosition - overrun)
                            // If bytes remain in current after the hand-over, its limit is opened
                            // up to capacity, the head window ends at its write position, and
                            // tailRemaining grows by overrun. Otherwise next becomes the head,
                            // tailRemaining drops by next's readable bytes minus overrun, and
                            // current is unlinked and released to the input's pool.
                            if (remaining > overrun) {
                                current.limit = capacity
                                input.headEndExclusive = current.writePosition
                                input.setTailRemaining(input.tailRemaining + overrun)
                            } else {
                                input.setHead(next)
                                input.setTailRemaining(input.tailRemaining - (next.writePosition - next.readPosition - overrun))
                                current.cleanNext()
                                current.release(input.pool)
                            }
                        }
                    }
                } else {
                    // With an end gap of 8 or more no bytes need to move, so only the input's
                    // headPosition is set to the chunk's read position.
                    input.headPosition = readPosition
                }
            } else {
                // A fully read chunk goes to ensureNext, so the input moves past it.
                input.ensureNext(current)
            }
        }

        /**
         * Copies exactly destination.remaining() bytes from source, starting at absolute index
         * offset in source, into destination at its current position. source's position and limit
         * do not change, and destination's position advances by the amount copied. Example: offset
         * 8 with 16 bytes remaining in destination copies source bytes 8 to 23.
         */
        @JvmStatic
        fun copyTo(source: ByteBuffer, destination: ByteBuffer, offset: Int) {
            val remaining = destination.remaining()
            // When both buffers are array-backed and writable, System.arraycopy works on their
            // backing arrays, adding each buffer's arrayOffset. Read-only buffers do not give out
            // array(), so they take the general path.
            if (source.hasArray() && !source.isReadOnly && destination.hasArray() && !destination.isReadOnly) {
                val position = destination.position()
                // The array path bypasses the buffer API, so destination's position has to be
                // advanced by hand.
                System.arraycopy(source.array(), source.arrayOffset() + offset, destination.array(), destination.arrayOffset() + position, remaining)
                (destination as Buffer).position(position + remaining)
                return
            }
            // The general path limits a duplicate of source to offset + remaining and positions it
            // at offset, so put copies the same window without moving source.
            val duplicate = source.duplicate()
            (duplicate as Buffer).limit(remaining + offset)
            (duplicate as Buffer).position(offset)
            destination.put(duplicate)
        }

        /**
         * Copies all of source's remaining bytes into destination, starting at absolute index
         * offset in destination. source ends with its position at its limit on both paths.
         */
        @JvmStatic
        fun copyToOffset(source: ByteBuffer, destination: ByteBuffer, offset: Int) {
            if (source.hasArray() && !source.isReadOnly) {
                val array = source.array()
                val arrayOffset = source.arrayOffset()
                val start = source.position() + arrayOffset
                val remaining = source.remaining()
                // The wrapped view covers exactly source's remaining bytes, starts at index 0
                // after slice, and is set to big-endian order before BufferOps.copyTo copies it to
                // destination at offset.
                val wrapped = ByteBuffer.wrap(array, start, remaining).slice().order(ByteOrder.BIG_ENDIAN)
                val emptyBuffer = BufferOps.EMPTY
                // Only source's position is moved here, to its limit, so source reads as fully
                // consumed, just as after the put in the general path.
                BufferOps.copyTo(wrapped, destination, 0, remaining, offset)
                (source as Buffer).position(source.limit())
                return
            }
            // The slice of destination is a separate buffer, so put advances source and the slice
            // but leaves destination's own position where it was.
            slice(destination, offset, source.remaining()).put(source)
        }
    }
}
