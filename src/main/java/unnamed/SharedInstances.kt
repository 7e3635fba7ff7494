/*
 * Bundles many small, unrelated callback implementations into one class. Instances differ only by
 * kind, which only toString reads, to label kinds 8 and 14. Every interface method behaves the
 * same for any kind, so one instance can serve all these interfaces. The companion holds preset
 * instances and static helpers. These helpers build member signatures, parse file paths through a
 * segment buffer, and assemble an image loader whose memory caches are sized from the device
 * memory class.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executor

class SharedInstances(@JvmField val kind: Int) :
		FloatSupplier,
		MonotonicClock,
		DeserializationErrorReporter,
		MediaTypeMatcher,
		kotlin.coroutines.f,
		IOExceptionHandler,
		Continuation<Bundle, Any?>,
		TextRangeProvider,
		VerticalArrangement,
		IdentifyStorageProvider,
		SimpleCallbacks,
		DependencyFactory,
		KeyCommandMapping,
		OutlineShape {

	/**
	 * This is a constant supplier, and the start and stop methods below do nothing.
	 */
	override fun getFloat() = 0f
	override fun onIOException(e1: IOException) = println(e1)
	/**
	 * Only a null descriptor is reported. Index 2 makes the thrown message name
	 * reportCannotInferVisibility.
	 */
	override fun reportCannotInferVisibility(wd: CallableDescriptor?) {
		if (wd == null) {
			reportNull(2)
		}
	}
	override fun elapsedRealtime() = SystemClock.elapsedRealtime()
	/**
	 * Accepts application/json as is. Otherwise parameters are stripped, so the suffix test sees
	 * only the bare type and subtype, and types under application/ ending in +json are accepted.
	 */
	override fun matches(contentType: ContentType): Boolean {
		if (contentType.match(ApplicationContentTypes.Json)) return true
		var mediaType = contentType
		if (!mediaType.parameters.isEmpty()) {
			mediaType = ContentType(
				mediaType.contentType, mediaType.contentSubtype, EmptyList
			)
		}
		val string = mediaType.toString()
		return TextMatching.startsWith(string, "application/", false) &&
				TextMatching.endsWith(string, "+json", false)
	}

	/**
	 * Only a null descriptor throws, through index 0; unresolvedSuperClasses is never checked.
	 */
	override fun reportIncompleteHierarchy(descriptor: ClassDescriptor?, unresolvedSuperClasses: ArrayList<*>?) {
		if (descriptor == null) {
			reportNull(0)
		}
	}
	/**
	 * Packs the start and end of the word around index in the laid-out text into one range value.
	 */
	override fun rangeAt(buffer: TextLayoutState, index: Int) = TextRanges.packRange(
		WordBoundaries.wordStart(
			index, buffer.layoutResult.layoutInput.annotatedText.text
		),
		WordBoundaries.wordEnd(
			index, buffer.layoutResult.layoutInput.annotatedText.text
		)
	)

	/**
	 * Widens the rectangle by the padding in pixels on both sides and keeps the full height. For
	 * example, a width of 100 and padding of 8 give a span from -8 to 108.
	 */
	override fun createOutline(size: Long, layoutDirection: LayoutDir, density: DensityScope): ShapeOutline {
		val padding = density.toPx(OutlinePaddings.horizontal)
		return RectangleOutline(
			ColorValue(
				-padding,
				0f,
				ConvertUtils.width(size) + padding,
				ConvertUtils.height(size)
			)
		)
	}

	/**
	 * Density and count are ignored; the placement is delegated with the flag set to false.
	 */
	override fun arrange(density: MeasureDensity, count: Int, sizes: IntArray, outPositions: IntArray) {
		Arrangement.placeLeftOrTop(sizes, outPositions, false)
	}

	/**
	 * Shift plus Alt and Alt alone each map four key codes. Zero doubles as no match, so any other
	 * key or modifier combination falls back to DefaultKeyMappings.common.
	 */
	override fun map(event: KeyEvent): Int {
		val mapping = when {
			event.isShiftPressed && event.isAltPressed -> {
				when (HyphensUtils.toKey(event.keyCode)) {
					Ids.CODE_21 -> 41
					Ids.CODE_22 -> 42
					Ids.CODE_19 -> 33
					Ids.CODE_20 -> 34
					else -> 0
				}
			}

			event.isAltPressed -> {
				when (HyphensUtils.toKey(event.keyCode)) {
					Ids.CODE_21 -> 9
					Ids.CODE_22 -> 10
					Ids.CODE_19 -> 15
					Ids.CODE_20 -> 16
					else -> 0
				}
			}
			else -> 0
		}

		return mapping.takeIf { it != 0 } ?: DefaultKeyMappings.common.map(event)
	}

	/**
	 * The preferences name includes the instance name, so each instance keeps separate data. Mode
	 * 0 is Context.MODE_PRIVATE. The logger is held in serverZone.
	 */
	override fun getStorage(amplitude: AmplitudeClient): EventFileStorage {
		val configuration = amplitude.configuration as AmplitudeConfig
		val prefs = configuration.context.getSharedPreferences("amplitude-identify-intercept-${configuration.instanceName}", 0)
		val serverZone = configuration.loggerProvider.getLogger(amplitude)
		val storageDir = configuration.storageDirectory()
		val file = File(storageDir, "identify-intercept")
		return EventFileStorage(
			configuration.instanceName,
			serverZone,
			prefs,
			file,
			amplitude.diagnostics
		)
	}

	override fun start() = Unit
	override fun stop() = Unit

	/**
	 * Returns the bundle on success. Otherwise it throws an IOException with the message
	 * SERVICE_NOT_AVAILABLE and the task's exception as its cause.
	 */
	@Throws(IOException::class)
	override fun then(task: Task<Bundle>): Any? {
		if (task.isSuccessful) return task.result

		if (Log.isLoggable("Rpc", Log.DEBUG)) {
			"Error making request: ${task.exception}"
		}

		throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
	}

	/**
	 * Looks up the Executor registered under BackgroundQualifier. If the stored object is not an
	 * Executor, the cast throws.
	 */
	override fun create(container: ModuleContext): Any {
		val obj: Any = container.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java))

		val executor: Executor = obj as Executor
		return ExecutorComponent(executor)
	}

	override fun toString(): String = when (this.kind) {
		8 -> "coil.request.NullRequestData"
		14 -> "Arrangement#Top"
		else -> super.toString()
	}

	/**
	 * Preset shared instances, one for each kind listed.
	 */
	companion object {
		@JvmField
		val first = SharedInstances(1)
		@JvmField
		val second = SharedInstances(2)
		@JvmField
		val third = SharedInstances(3)
		@JvmField
		val fourth = SharedInstances(4)
		@JvmField
		val sixth = SharedInstances(6)
		@JvmField
		val seventh = SharedInstances(7)
		@JvmField
		val eighth = SharedInstances(8)
		@JvmField
		val ninth = SharedInstances(9)
		@JvmField
		val tenth = SharedInstances(10)
		@JvmField
		val eleventh = SharedInstances(11)
		@JvmField
		val twelfth = SharedInstances(12)

		// Throws the error for a null argument passed to the error reporter callbacks.
		@JvmStatic
		fun reportNull(index: Int) {
			// Index 0 names descriptor in reportIncompleteHierarchy, index 1 names
			// unresolvedSuperClasses in reportIncompleteHierarchy, and index 2 names descriptor in
			// reportCannotInferVisibility. The method always throws.
			val args = arrayOfNulls<Any>(3)
			args[0] = if (index != 1) "descriptor" else "unresolvedSuperClasses"
			args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
			args[2] = if (index != 2) "reportIncompleteHierarchy" else "reportCannotInferVisibility"
			val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
			throw IllegalArgumentException(message)
		}

		@JvmStatic
		fun createMemberId(internalName: String, name: String, parameterDesc: String, returnDesc: String): MemberSignature {
			val member = ClassName.identifier(name)
			val jvmDescriptor = "$name($parameterDesc)$returnDesc"
			return MemberSignature(
				member,
				"$internalName.$jvmDescriptor",
			)
		}

		@JvmStatic
		fun newImageLoader(context: Context): ConfiguredImageLoader {
			val memoryThresholds = MemoryThresholds(context)
			val appContext = memoryThresholds.applicationContext

			// Uses the large memory class when flag bit 0x100000 is set. Any exception, including
			// a missing ActivityManager, falls back to 256.
			val memoryClass = try {
				val activityManager = ContextServices.getSystemService(
					appContext, ActivityManager::class.java
				) ?: throw IllegalStateException(
					"System service of type ${ActivityManager::class.java} was not found."
				)
				if ((appContext
						.applicationInfo.flags and 0x100000) != 0
				) {
					activityManager.largeMemoryClass
				} else {
					activityManager.memoryClass
				}
			} catch (_: Exception) {
				256
			}

			// The memory class in megabytes is scaled by lowRamRatio; 256 with a ratio of 0.25
			// gives 64 MiB, which is 67108864 bytes.
			val totalMemoryBytes =
				(memoryClass * memoryThresholds.lowRamRatio *
						1024 * 1024).toLong()

			// With prefetch on and a legacyRatio of 0.5, decoded and network capacity each get 32
			// MiB. With prefetch off, all of it goes to network.
			val decodedCapacity = ((if (memoryThresholds.prefetchEnabled) {
				memoryThresholds.legacyRatio
			} else {
				0.0
			}) * totalMemoryBytes).toInt()

			val networkCapacity = (totalMemoryBytes - decodedCapacity).toInt()

			val localDiskConfig = SizedBitmapPool(decodedCapacity)

			val availableDiskSpaceRatio: WeakMemoryStore = if (memoryThresholds.trimEnabled) {
				WeakReferenceCache()
			} else {
				DisabledWeakCache.instance
			}

			val cache: RefCounter = if (memoryThresholds.prefetchEnabled) {
				PooledReferenceCounter(availableDiskSpaceRatio, localDiskConfig)
			} else {
				DisabledReferenceCounter.instance
			}

			// Uses a sized holder when capacity remains. Otherwise it forwards to the weak cache
			// when trimming is enabled, and failing both it uses the shared KIND_3 holder.
			val remoteDiskProxy: StrongMemoryStore = if (networkCapacity > 0) {
				SvgDocumentHolder(
					availableDiskSpaceRatio, cache, networkCapacity,
				)
			} else if (availableDiskSpaceRatio is WeakReferenceCache) {
				ForwardingStrongCache(availableDiskSpaceRatio)
			} else {
				MultiInstanceHolder.KIND_3
			}

			return ConfiguredImageLoader(
				memoryThresholds.applicationContext,
				memoryThresholds.sourceConfig,
				localDiskConfig,
				cache,
				remoteDiskProxy,
				availableDiskSpaceRatio,
				Converter(
					lazy(
						ImageLoaderInitializer(
							memoryThresholds,
							9
						)
					)
				),
				ComponentLists(EmptyList, EmptyList, EmptyList, EmptyList),
				memoryThresholds.cacheEnabled,
				memoryThresholds.logEnabled,
			)
		}

		@JvmStatic
		fun fromPathString(path: String, isAbsolute: Boolean): FilePath {
			val buffer = SegmentBuffer()
			// The path is written as UTF-8 and parsed from the buffer.
			buffer.writeUtf8(path)
			return PathParsing.toPath(buffer, isAbsolute)
		}

		/**
		 * The path is always parsed as not absolute, whatever the file holds.
		 */
		@JvmStatic
		fun fromFile(file: File): FilePath = fromPathString(file.toString(), false)
	}
}
