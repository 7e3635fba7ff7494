package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import com.multiplatform.core.analytics.base.OneSignalNotificationReceivedHandler
import `j$`.util.concurrent.ConcurrentHashMap
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.Pair
import kotlin.jvm.internal.Lambda

class LambdaDispatcher2(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    constructor(site: InjectionSite, parameters: ParametersSupplier) : this(parameters, 17)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val map = MapFactory.create()
            val owner = target as MapOwner
            MapSnapshot(owner, map)
        }

        1 -> ((target as FloatState).value as Number).toFloat()
        2 -> "map -> $target"
        3 -> {
            (target as Action).invoke()
            true
        }
        4 -> ElementHolder.accessElement(target as ElementHolder).combine(DefaultElements.BASE)
        5 -> {
            val tracker = target as LocalUpdateTracker
            var index = 0
            tracker.invalidated = false
            val consumers = HashSet<CompatNode>()
            val removedNodes = tracker.removedLayoutNodes
            val removedCount = removedNodes.size
            val removedKeys = tracker.removedKeys
            if (removedCount > 0) {
                val content = removedNodes.content
                var removedIndex = 0
                do {
                    val layoutNode = content[removedIndex] as androidx.compose.ui.node.a
                    val key = removedKeys.content[removedIndex] as LocalKey
                    val head = layoutNode.H.e
                    if (head.isAttached) {
                        LocalUpdateTracker.invalidateConsumers(head, key, consumers)
                    }
                } while (++removedIndex < removedCount)
            }
            removedNodes.clear()
            removedKeys.clear()
            val insertedNodes = tracker.insertedNodes
            val insertedCount = insertedNodes.size
            val insertedKeys = tracker.insertedKeys
            if (insertedCount > 0) {
                val content = insertedNodes.content
                do {
                    val node = content[index] as CompatNode
                    val key = insertedKeys.content[index] as LocalKey
                    if (node.isAttached) {
                        LocalUpdateTracker.invalidateConsumers(node, key, consumers)
                    }
                } while (++index < insertedCount)
            }
            insertedNodes.clear()
            insertedKeys.clear()
            for (consumer in consumers) {
                consumer.refreshConsumer()
            }
            Unit
        }

        6 -> (target as CachedValueHolder).cached
        7 -> (target as ValueProvider).provide()
        8 -> {
            val loader = (target as ListSource).loader
            if (loader != null) loader.invoke() as List<*> else null
        }
        9 -> {
            (target as LayerCoordinator).wrappedBy?.refresh()
            Unit
        }
        10 -> {
            val scope = LayerCoordinator.sharedScope
            (target as (Any?) -> Any?).invoke(scope)
            Unit
        }
        11 -> (target as KoinAwareComponent).getKoin().scopeRegistry.rootScope
            .resolve(EventsUseCase::class, null, null)
        12 -> "Unexpected end of input: yet to parse ${(target as ParseInput).remaining()}"
        13 -> (target as ResultSourceImpl).current()
        14 -> (target as OneSignalNotificationReceivedHandler).getKoin().scopeRegistry.rootScope
            .resolve(EventsUseCase::class, null, null)
        15 -> {
            val groups = HashMap<Any, LinkedHashSet<KeyedEntry>>()
            val group = target as EntryGroup
            val size = group.entries.size
            for (i in 0 until size) {
                val entry = group.entries[i] as KeyedEntry
                val tag = entry.tag
                val id = entry.id
                // entries with a tag are grouped by id and tag, the others by id alone
                val key: Any = if (tag != null) CompositeKey(id, tag) else id
                var bucket = groups[key]
                if (bucket == null) {
                    bucket = LinkedHashSet()
                    groups[key] = bucket
                }
                bucket.add(entry)
            }
            groups
        }
        16 -> TextBuilders.finish(
            StringBuilder("Unexpected end of input: yet to parse '"),
            (target as ParseState).pending,
            '\''
        )
        17 -> KoinHolder.koin().scopeRegistry.rootScope
            .resolve(InjectedService::class, null, target as ParametersSupplier)
        18 -> {
            val openKind = DescriptorKinds.OPEN
            val typeParameters = emptyArray<Descriptor>()
            val serializer = target as OpenSerializer
            val descriptor = DescriptorBuilders.build(
                "kotlinx.serialization.Polymorphic",
                openKind,
                typeParameters,
                DescriptorLambda(serializer, 10)
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }
        19 -> {
            val host = target as PopupHost
            PopupHost.accessParentBounds(host) != null && host.popupContentSize != null
        }
        20 -> {
            val source = (target as TlsConnection).handshakeSource!!
            (source.certificates() as Iterable<*>).map { it as X509Certificate }
        }
        21 -> {
            val controller = target as RecompositionController
            val awaiter = synchronized(controller.stateLock) {
                val pending = controller.deriveAwaiter()
                if ((controller.stateFlow.value as LifecycleStage) <= LifecycleStage.ShuttingDown) {
                    throw ExceptionFactory.cancellation(
                        "Recomposer shutdown; frame clock awaiter will never resume",
                        controller.closeCause
                    )
                }
                pending
            }
            if (awaiter != null) {
                (awaiter as FrameAwaiterImpl).resumeWith(Result.success(Unit))
            }
            Unit
        }

        22 -> {
            val classpath = target as ClasspathFileSystem
            val classLoader = classpath.classLoader
            val store = classpath.systemStore
            val directoryRoots = ArrayList<Pair<FileStore, FsPath>>()
            for (url in Collections.list(classLoader.getResources(""))) {
                val root = if (url.protocol != "file") {
                    null
                } else {
                    Pair(store, PathConversions.toPath(File(url.toURI())))
                }
                if (root != null) {
                    directoryRoots.add(root)
                }
            }
            val jarRoots = ArrayList<Pair<ZipStore, FsPath>>()
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val text = url.toString()
                var root: Pair<ZipStore, FsPath>? = null
                if (TextPrefix.startsWith(text, "jar:file:", false)) {
                    val separator = TextSearch.find(6, text, "!")
                    if (separator != -1) {
                        val zipPath = PathConversions.toPath(File(URI.create(text.substring(4, separator))))
                        val predicate = EntryFilter.DEFAULT
                        val zip = store.openReadOnly(zipPath).use { handle ->
                            var scanOffset = handle.size() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            var record: ZipEndRecord
                            var commentLength: Int
                            while (true) {
                                val reader = BufferedSources.buffer(handle.source(scanOffset))
                                try {
                                    // end of central directory signature
                                    if (reader.readIntLe() == 101010256) {
                                        val diskNumber = reader.readShortLe().toInt() and 0xffff
                                        val centralDirectoryDisk = reader.readShortLe().toInt() and 0xffff
                                        val diskEntryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
                                        if (diskEntryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        reader.skip(4L)
                                        val centralDirectoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                                        commentLength = reader.readShortLe().toInt() and 0xffff
                                        record = ZipEndRecord(diskEntryCount, centralDirectoryOffset, commentLength)
                                        reader.readText(commentLength)
                                        break
                                    }
                                } finally {
                                    reader.close()
                                }
                                scanOffset -= 1L
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            val locatorOffset = scanOffset - 20
                            if (locatorOffset > 0L) {
                                BufferedSources.buffer(handle.source(locatorOffset)).use { locator ->
                                    // zip64 end of central directory locator signature
                                    if (locator.readIntLe() == 117853008) {
                                        val endRecordDisk = locator.readIntLe()
                                        val endRecordOffset = locator.readLongLe()
                                        if (locator.readIntLe() != 1 || endRecordDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        record = BufferedSources.buffer(handle.source(endRecordOffset)).use { zip64 ->
                                            val signature = zip64.readIntLe()
                                            // zip64 end of central directory record signature
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ZipSupport.hex(101075792) +
                                                        " but was " + ZipSupport.hex(signature)
                                                )
                                            }
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val centralDirectoryDisk = zip64.readIntLe()
                                            val diskEntryCount = zip64.readLongLe()
                                            if (diskEntryCount != zip64.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64.skip(8L)
                                            val centralDirectoryOffset = zip64.readLongLe()
                                            ZipEndRecord(diskEntryCount, centralDirectoryOffset, commentLength)
                                        }
                                    }
                                }
                            }
                            val centralDirectoryOffset = record.centralDirectoryOffset
                            val entries = ArrayList<ZipEntryInfo>()
                            BufferedSources.buffer(handle.source(centralDirectoryOffset)).use { directory ->
                                val entryCount = record.entryCount
                                var index = 0L
                                while (index < entryCount) {
                                    val entry = ZipSupport.readEntry(directory)
                                    if (entry.localHeaderOffset >= centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (predicate.invoke(entry) as Boolean) {
                                        entries.add(entry)
                                    }
                                    index += 1L
                                }
                            }
                            ZipStore(zipPath, store, ZipSupport.buildIndex(entries))
                        }
                        root = Pair(zip, ClasspathFileSystem.ROOT)
                    }
                }
                if (root != null) {
                    jarRoots.add(root)
                }
            }
            CollectionOps.concat(directoryRoots, jarRoots)
        }

        23 -> {
            val cell = target as LazyCell
            val definition = cell.definition
            val value = cell.value ?: throw IllegalArgumentException("Value should be initialized")
            (definition.compute as (Any?, Any?) -> Any?).invoke(cell, value)
        }

        24 -> StateHelpers.derive(target as StateInput)
        25 -> {
            val scope = target as DiScope
            val logger = scope.koin.logger
            val id = scope.id
            logger.debug("|- (-) Scope - id:'$id'")
            val callbacks = scope.callbacks
            for (callback in callbacks as ArrayList<ScopeCallback>) {
                // every registered callback must belong to an Android scope component
                callback.owner
                    ?: throw NullPointerException("null cannot be cast to non-null type org.koin.android.scope.AndroidScopeComponent")
            }
            callbacks.clear()
            scope.source = null
            scope.closed = true
            val registry = scope.koin.scopeRegistry
            val instanceRegistry = registry.koin.instanceRegistry
            val factories = ArrayList<ScopedFactory>()
            for (instance in (instanceRegistry.instances as ConcurrentHashMap<*, *>).values) {
                if (instance is ScopedFactory) {
                    factories.add(instance)
                }
            }
            for (factory in factories) {
                factory.drop(scope)
            }
            registry.scopes.remove(id)
            Unit
        }

        26 -> "| >> parameters " + (target as ParameterValues) + " "
        27 -> ((target as FactoryDefinition).factory as (Any?) -> Any?).invoke(DefaultArgument) as InstanceResult
        28 -> {
            val state = (target as GestureHost).gestureState
            var result = false
            if (!state.tracker.isActive() && !(state.pressed.value as Boolean)) {
                val pending = state.pendingGesture
                if (if (pending != null) pending.isBusy() else false) {
                    result = true
                }
            } else {
                result = true
            }
            result
        }
        else -> {
            val key = NodeKinds.DEFAULT
            NodeInvalidation.invalidate(target as NodeElement, key)
            Unit
        }
    }
}
