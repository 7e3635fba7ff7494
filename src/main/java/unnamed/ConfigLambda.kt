/*
 * Packs thirty indexed single-argument functions into one class, choosing the body by the index
 * given at construction; the companion holds one shared instance per index. Indices 0 to 2 and 6
 * to 9 build date and time formats, and some of these bodies reach the shared instances of others
 * at run time: 2 uses 0 and 1, 9 uses 6 and 8, and 8 uses 7. Index 3 registers image pipeline
 * components, 11 to 16 wrap and unwrap image results, 17 formats a map entry, and most of the rest
 * act on view hosts, flags or layout nodes.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda

/**
 * Every companion instance passes arity 1, and index is the only state and never changes, so one
 * instance always runs the same branch.
 */
class ConfigLambda(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type it expects, so an argument of the wrong type throws
        // ClassCastException; any index not listed takes the else branch.
        return when (index) {
            0 -> {
                // Indices 0 and 1 each add a single separator literal and serve as the two choices
                // inside index 2.
                FormatDsl.appendLiteral(p1 as DateTimeFormatDsl, 't')
                Unit
            }
            1 -> {
                FormatDsl.appendLiteral(p1 as DateTimeFormatDsl, 'T')
                Unit
            }
            2 -> {
                // Date, then 't' or 'T', then time.
                val builder = p1 as DateTimeFormatDsl
                builder.appendDate(LocalDateFormats.isoDate.value as LocalDateFormat)
                // The shared instances for 0 and 1 are read here when this branch runs, so editing
                // those branches changes this separator.
                FormatDsl.alternativeParsing(builder, arrayOf<Function1<*, *>>(lowerTMatcher), upperTMatcher)
                builder.appendTime(LocalTimeFormats.isoTime.value as LocalTimeFormat)
                Unit
            }
            3 -> {
                // Registers the image pipeline components.
                val registry = p1 as ComponentsBuilder
                // Both clients are read once before any registration; extraClient may be null and
                // is only used at the very end.
                val httpClient = HttpClientFactory.defaultClient
                val extraClient = ExtraClients.client
                registry.addMapper(StandardMapper(2))
                val keyer = NetworkKeyer()
                // The keyer and decoder factory lists are taken from the registry once and
                // appended to directly rather than through registry methods.
                val keyers = registry.keyers
                keyers.add(keyer)
                registry.addFetcherFactory(NetworkFetcherFactory(httpClient))
                registry.addFetcherFactory(StandardFetcherFactory(0))
                val decoderFactories = registry.decoderFactories
                decoderFactories.add(StandardDecoderFactory(null))
                registry.addMapper(StandardMapper(1))
                registry.addFetcherFactory(StandardFetcherFactory(3))
                registry.addMapper(StandardMapper(0))
                registry.addMapper(SourceMapper(null, 1))
                registry.addMapper(SourceMapper(null, 0))
                keyers.add(SourceKeyer(null))
                registry.addFetcherFactory(ResourceFetcherFactory(null, 0))
                registry.addFetcherFactory(ResourceFetcherFactory(null, 1))
                registry.addFetcherFactory(ResourceFetcherFactory(null, 2))
                registry.addFetcherFactory(StandardFetcherFactory(4))
                // On API level 28 and above one platform decoder factory is added; below it a
                // legacy factory and then a fallback factory are added, in that order.
                if (Build.VERSION.SDK_INT >= 28) {
                    decoderFactories.add(PlatformDecoderFactory(null, 4))
                } else {
                    decoderFactories.add(LegacyDecoderFactory())
                    decoderFactories.add(FallbackDecoderFactory(null, 4))
                }
                registry.addMapper(StandardMapper(3))
                registry.addMapper(StandardMapper(4))
                registry.addFetcherFactory(StandardFetcherFactory(1))
                registry.addFetcherFactory(StandardFetcherFactory(2))
                if (extraClient != null) {
                    registry.addFetcherFactory(NetworkFetcherFactory(extraClient))
                }
                Unit
            }
            // Indices 4 and 5 have identical bodies, each setting sizePercent to 50; they differ
            // only in which companion field holds them.
            4 -> {
                (p1 as ValueHashSizeHolder).sizePercent = 50
                Unit
            }
            5 -> {
                (p1 as ValueHashSizeHolder).sizePercent = 50
                Unit
            }
            6 -> {
                // Adds nothing to the builder beyond the type check; index 9 passes it as the
                // alternative beside colonParser.
                p1 as TimeFormatDsl
                Unit
            }
            7 -> {
                val builder = p1 as TimeFormatDsl
                // Index 7 gives the dot and fraction that index 8 nests under optional after the
                // seconds field.
                FormatDsl.appendLiteral(builder, '.')
                builder.appendSecondFraction()
                Unit
            }
            8 -> {
                val builder = p1 as TimeFormatDsl
                FormatDsl.appendLiteral(builder, ':')
                TimeFields.appendSecond(builder)
                FormatDsl.optional(builder, "", optionalDot)
                Unit
            }
            9 -> {
                val builder = p1 as TimeFormatDsl
                TimeFields.appendHour(builder)
                FormatDsl.appendLiteral(builder, ':')
                TimeFields.appendMinute(builder)
                // Builds hour, ':' and minute, then hands index 6 and index 8 to
                // alternativeParsing, so the part after the minutes is either empty or ':' and
                // seconds with the optional fraction.
                FormatDsl.alternativeParsing(builder, arrayOf<Function1<*, *>>(emptyParser), colonParser)
                Unit
            }
            10 -> {
                (p1 as Number).toLong()
                Unit
            }
            11 -> {
                val image = p1 as ImageFilter
                // Indices 11, 13 and 15 unwrap a result and return null when it is not the
                // matching subtype; 12, 14 and 16 build the matching wrapper from a raw value.
                if (image !is BitmapImage) return null
                image.bitmap
            }
            12 -> { BitmapImage(p1 as Bitmap) }
            13 -> {
                val image = p1 as ImageFilter
                if (image !is OfImage) return null
                image.image
            }
            14 -> { OfImage(p1 as ImageData) }
            15 -> {
                val image = p1 as ImageFilter
                if (image !is FormatImage) return null
                image.format
            }
            16 -> { FormatImage(p1 as ImageRenderer) }
            17 -> {
                // Formats one property entry as "  name = value".
                val entry = p1 as Map.Entry<*, *>
                val value = entry.value
                val text = if (value is ByteArray) {
                    // A byte array is printed element by element, so bytes 1 and 2 give "[1, 2]";
                    // with the key name width, that entry reads "  width = [1, 2]".
                    value.joinToString(", ", "[", "]")
                } else {
                    entry.value.toString()
                }
                "  " + (entry.key as PropertyKey).name + " = " + text
            }
            18 -> {
                (p1 as ViewHost).layer?.invalidate()
                Unit
            }
            19 -> {
                val host = p1 as ViewHost
                // Works only while uiRefreshException returns true; when there are no properties,
                // the host is only cancelled.
                if (host.uiRefreshException()) {
                    val properties = host.createInputMenu
                    if (properties == null) {
                        host.onCancel(true)
                    } else {
                        // sharedProperties is one static object, so its snapshot of nine fields is
                        // overwritten by every call and holds meaning only within it.
                        val previous = ViewHost.sharedProperties
                        previous.left = properties.left
                        previous.top = properties.top
                        previous.right = properties.right
                        previous.bottom = properties.bottom
                        previous.transcriptVote = properties.transcriptVote
                        previous.throwable = properties.throwable
                        previous.count = properties.count
                        previous.backgroundJobs = properties.backgroundJobs
                        previous.offset = properties.offset
                        // onCancel runs between the snapshot and the comparison, so the check
                        // below finds whether it changed any of the nine fields on properties.
                        host.onCancel(true)
                        if (previous.left != properties.left || previous.top != properties.top ||
                            previous.right != properties.right || previous.bottom != properties.bottom ||
                            previous.transcriptVote != properties.transcriptVote ||
                            previous.throwable != properties.throwable || previous.count != properties.count ||
                            previous.backgroundJobs != properties.backgroundJobs || previous.offset != properties.offset
                        ) {
                            val node = host.layoutNode
                            val delegate = node.I
                            // Coordinate readers are notified only when there is at least one;
                            // node.P(false) is called first only if coordinates were read in a
                            // modifier or in placement.
                            if (delegate.coordinateReaders > 0) {
                                if (delegate.coordinatesReadInModifier || delegate.coordinatesReadInPlacement) {
                                    node.P(false)
                                }
                                delegate.measureDelegate.notifyCoordinateReaders()
                            }
                            val owner: AndroidComposeView? = node.t
                            if (owner != null) {
                                (owner.P.d.b as NodeQueue).enqueue(node)
                                node.P = true
                                owner.D(null)
                            }
                        }
                    }
                }
                Unit
            }
            20 -> {
                val holder = p1 as SemanticsHolder
                // Index 20 touches the semantics owner only while uiRefreshException returns true.
                if (holder.uiRefreshException()) {
                    holder.mSemanticsOwner.checkErrorSet()
                }
                Unit
            }
            21 -> {
                val flags = p1 as ToggleFlags
                // Clears the two tile flags and turns sccesibilityVisible on, whatever their
                // earlier values were.
                flags.lotteryTileState = false
                flags.playIndicatorTile = false
                flags.sccesibilityVisible = true
                Unit
            }
            22 -> {
                p1 as UiEvent
                Unit
            }
            // Unlike most branches this returns a Boolean: true when uiRefreshException returns
            // false.
            23 -> { !(p1 as ScopedOwner).uiRefreshException() }
            // Indices 24 and 25 share a body, as do 26 and 27, although the companion gives each
            // index its own name; every branch from 24 on acts only when node.C() is true.
            24, 25 -> {
                val node = p1 as androidx.compose.ui.node.a
                if (node.C()) {
                    node.P(false)
                }
                Unit
            }
            26, 27 -> {
                val node = p1 as androidx.compose.ui.node.a
                if (node.C()) {
                    node.N(false)
                }
                Unit
            }
            28 -> {
                val node = p1 as androidx.compose.ui.node.a
                if (node.C()) {
                    androidx.compose.ui.node.a.O(node, false, 3)
                }
                Unit
            }
            else -> {
                val node = p1 as androidx.compose.ui.node.a
                if (node.C()) {
                    androidx.compose.ui.node.a.Q(node, false, 3)
                }
                Unit
            }
        }
    }

    /**
     * Each field pairs arity 1 with a distinct index from 0 to 29, so every branch of invoke has
     * exactly one shared instance.
     */
    companion object {
        @JvmField val lowerTMatcher = ConfigLambda(1, 0)
        @JvmField val upperTMatcher = ConfigLambda(1, 1)
        @JvmField val parserBuilder = ConfigLambda(1, 2)
        @JvmField val imageLoaderComponents = ConfigLambda(1, 3)
        @JvmField val imageMemoryCacheConfig = ConfigLambda(1, 4)
        @JvmField val painterMemoryCacheConfig = ConfigLambda(1, 5)
        @JvmField val emptyParser = ConfigLambda(1, 6)
        @JvmField val optionalDot = ConfigLambda(1, 7)
        @JvmField val colonParser = ConfigLambda(1, 8)
        @JvmField val colonBuilder = ConfigLambda(1, 9)
        @JvmField val longConsumer = ConfigLambda(1, 10)
        @JvmField val bitmapFromResult = ConfigLambda(1, 11)
        @JvmField val bitmapWrapper = ConfigLambda(1, 12)
        @JvmField val errorFromResult = ConfigLambda(1, 13)
        @JvmField val errorWrapper = ConfigLambda(1, 14)
        @JvmField val successFromResult = ConfigLambda(1, 15)
        @JvmField val successWrapper = ConfigLambda(1, 16)
        @JvmField val entryFormatter = ConfigLambda(1, 17)
        @JvmField val layoutInvalidator = ConfigLambda(1, 18)
        @JvmField val nodeLayoutSync = ConfigLambda(1, 19)
        @JvmField val ownerRefresh = ConfigLambda(1, 20)
        @JvmField val resetFlags = ConfigLambda(1, 21)
        @JvmField val ignoreEvent = ConfigLambda(1, 22)
        @JvmField val hasNoPendingUpdates = ConfigLambda(1, 23)
        @JvmField val clearLayoutRequest = ConfigLambda(1, 24)
        @JvmField val clearMeasureRequest = ConfigLambda(1, 25)
        @JvmField val clearRemeasureRequest = ConfigLambda(1, 26)
        @JvmField val clearRelayoutRequest = ConfigLambda(1, 27)
        @JvmField val clearPendingLayout = ConfigLambda(1, 28)
        @JvmField val clearPendingMeasure = ConfigLambda(1, 29)
    }
}
