/*
 * Runs one of many unrelated zero-argument actions, chosen by kind, against a single captured
 * object that each branch casts to its own expected type. Nothing is kept between calls, so every
 * invoke runs its branch again from the start and builds its result anew. A kind paired with the
 * wrong captured type fails with ClassCastException. A kind that no branch lists, including a
 * negative one, falls to the last branch, which expects a NodeLayoutState. Branches run only for
 * side effects return Unit, and the others return the value they build.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Movie
import android.os.StatFs
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.LayoutNode
import androidx.work.WorkerParameters
import com.fensanix.sdk.ui.chat.JivoChatFragment
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

// Shared body for several small lambdas; [kind] selects which one runs on the [captured] value.
class LambdaDispatcher3(val captured: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val b = captured
        return when (kind) {
            0 -> {
                (b as ElementNode).focusProperties()
                Unit
            }
            1 -> {
                // Looks for the first ElementNode reachable from the search node. A focusable
                // match is focused; otherwise its children are searched with ON_FOUND as the
                // callback.
                val eh: ModifierNodeBase2 = b as FocusSearchNode
                val w = LambdaDispatch.ON_FOUND
                var found: ElementNode? = null
                // First the node itself and its delegates.
                var aNode: ModifierNodeBase2? = eh.node
                // Created only when a delegating node has two or more delegates whose kind set
                // holds 0x400; until then no stack is allocated.
                var mNode: NodeStack? = null
                // Walks the delegate tree. Exactly one matching delegate is followed in place;
                // with several, every match is pushed and later popped. For example, with matching
                // delegates A, B and C, A becomes current, then A and B are pushed and current is
                // cleared, then C is pushed, so the pops visit C, B and A in that order.
                while (aNode != null) {
                    if (aNode is ElementNode) {
                        found = aNode
                        break
                    }
                    if ((aNode.kindSet and 0x400) != 0 && aNode is DelegatingNode) {
                        var count = 0
                        var d = aNode.delegate
                        while (d != null) {
                            if ((d.kindSet and 0x400) != 0) {
                                count++
                                if (count == 1) {
                                    aNode = d
                                } else {
                                    if (mNode == null) mNode = NodeStack(arrayOfNulls<ModifierNodeBase2>(16))
                                    if (aNode != null) {
                                        mNode.add(aNode)
                                        aNode = null
                                    }
                                    mNode.add(d)
                                }
                            }
                            d = d.child
                        }
                        // With exactly one match, aNode already points at that delegate, so the
                        // loop restarts on it without touching the stack. With no match or
                        // several, the next node is taken from the stack.
                        if (count == 1) continue
                    }
                    aNode = NodeStackHelpers.pop(mNode)
                }
                // Then the children, depth first.
                if (found == null) {
                    val a31 = eh.node
                    // check throws IllegalStateException with this message when the node is
                    // detached, so the child search never starts on a detached node.
                    check(a31.isAttached) { "visitChildren called on an unattached node" }
                    val mutableVector = NodeStack(arrayOfNulls<ModifierNodeBase2>(16))
                    val f = a31.child
                    // Without a direct child, the node's children are pushed through pushChildren;
                    // otherwise only the direct child is pushed.
                    if (f == null) {
                        NodeStackHelpers.pushChildren(mutableVector, a31)
                    } else {
                        mutableVector.add(f)
                    }
                    search@ while (mutableVector.isNotEmpty()) {
                        // Taking the last element makes the vector a stack, which is what keeps
                        // the search depth first.
                        val node = mutableVector.removeAt(mutableVector.size - 1) as ModifierNodeBase2
                        // When the aggregate kind set lacks 0x400, this node's own chain is
                        // skipped and only its children are queued.
                        if ((node.aggregateChildKindSet and 0x400) == 0) {
                            NodeStackHelpers.pushChildren(mutableVector, node)
                            continue
                        }
                        var nn: ModifierNodeBase2? = node
                        // Follows child links to the first node whose kind set holds the bit and
                        // runs the same delegate walk on it. The break then ends this chain, so
                        // later nodes in it are not visited. An ElementNode found anywhere ends
                        // the whole search through the search label.
                        while (nn != null) {
                            if ((nn.kindSet and 0x400) != 0) {
                                var nested: NodeStack? = null
                                var n: ModifierNodeBase2? = nn
                                while (n != null) {
                                    if (n is ElementNode) {
                                        found = n
                                        break@search
                                    }
                                    if ((n.kindSet and 0x400) != 0 && n is DelegatingNode) {
                                        var count = 0
                                        var d = n.delegate
                                        while (d != null) {
                                            if ((d.kindSet and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    n = d
                                                } else {
                                                    if (nested == null) nested = NodeStack(arrayOfNulls<ModifierNodeBase2>(16))
                                                    if (n != null) {
                                                        nested.add(n)
                                                        n = null
                                                    }
                                                    nested.add(d)
                                                }
                                            }
                                            d = d.child
                                        }
                                        if (count == 1) continue
                                    }
                                    n = NodeStackHelpers.pop(nested)
                                }
                                break
                            }
                            nn = nn.child
                        }
                    }
                }
                val node2 = found
                // Yields false when nothing was found. A focusable match yields requestFocus's
                // result, and a match that cannot take focus is handed to searchChildren with 7
                // and ON_FOUND.
                if (node2 == null) {
                    false
                } else if (node2.focusProperties().canFocus) {
                    BetFilterUtils.requestFocus(node2)
                } else {
                    BetMatcher.searchChildren(node2, 7, w)
                }
            }
            2 -> {
                // When both a name and the no-backup flag are set, the name becomes an absolute
                // path under the no-backup files directory. Otherwise the name, which may be null,
                // is passed on unchanged.
                val qx = b as HelperConfig
                val orLegacy = qx.name
                val helper: SQLiteOpenHelper
                if (orLegacy != null && qx.useNoBackupDirectory) {
                    val dir = qx.context.noBackupFilesDir
                    val backupFile = java.io.File(dir, orLegacy).absolutePath
                    helper = DatabaseOpenHelper(qx.context, backupFile, EmailTextWatcher(26), qx.callback, qx.allowDataLossOnRecovery)
                } else {
                    helper = DatabaseOpenHelper(qx.context, orLegacy, EmailTextWatcher(26), qx.callback, qx.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set on the helper after it is built, and that same helper
                // is returned.
                helper.setWriteAheadLoggingEnabled(qx.writeAheadLoggingEnabled)
                helper
            }
            3 -> {
                val context = (b as EventBus).environment.appContext()
                ContextBoundManager(context)
            }
            4 -> {
                // The source may first be wrapped and buffered. use closes it once decoding ends,
                // even if decoding throws.
                val request = b as GifRequest
                var source = (request.origin as SourceOrigin).source
                if (request.wrapSource) {
                    source = SourceUtils.buffer(GifSourceWrapper(source))
                }
                val movie = source.use { android.graphics.Movie.decodeStream(it.inputStream()) }
                // A null movie, or one with zero or negative width or height, throws
                // IllegalStateException, so the painter only receives a movie with a positive
                // size.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val d1 = request.settings as GifSettings
                val config = BitmapConfigs.resolve(d1.bitmapConfig)
                val pixelConfig =
                    if (BitmapConfigs.isHardware(config)) {
                        android.graphics.Bitmap.Config.ARGB_8888
                    } else {
                        config
                    }
                val painter = GifPainter(movie, pixelConfig, d1.scale)
                val repeatCount = d1.repeatCount
                // repeatCount must be -1 or more; for example -2 throws IllegalArgumentException
                // before the painter's repeat count is changed.
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                painter.repeatCount = repeatCount
                DecodeResult(GifDecoderWrapper(painter))
            }
            5 -> {
                // Gathers callable members from every supertype's member scope and groups them by
                // name, then by whether they are a ClassNode. Each group goes to the override
                // generator, which reports through SourceCallback into d2. The result is the
                // type's own functions followed by d2 compacted.
                val a1 = b as TypeAliasSource
                val source0 = a1.functions()
                val d2 = ArrayList<Any?>(3)
                val a2 = a1.containingClass
                val u = a2.typeConstructor.supertypes
                val s1 = mutableListOf<Any?>()
                for (m in u) {
                    s1.addAll(ScopeUtils.contributedDescriptors(m.memberScope, null, 3))
                }
                val s2 = mutableListOf<CallableMember>()
                for (any in s1) {
                    if (any is CallableMember) {
                        s2.add(any)
                    }
                }
                val d5 = s2
                for ((key, value) in d5.groupBy { callableObj -> callableObj.name }) {
                    for ((isClass, value2) in value.groupBy { callable -> callable is ClassNode }) {
                        val df = if (isClass) {
                            val list3 = mutableListOf<Any?>()
                            for (sourceObj in source0) {
                                // Every element of functions() is cast to ClassNode here, so an
                                // element of another type throws ClassCastException once a
                                // ClassNode group is met.
                                if ((sourceObj as ClassNode).name == key) {
                                    list3.add(sourceObj)
                                }
                            }
                            list3
                        } else {
                            emptyList()
                        }
                        OverrideGenerator.DEFAULT.generateOverrides(key, value2, df, a2, SourceCallback(d2, a1))
                    }
                }
                ArrayUtils.concat(source0, ModuleHelpersKt.compact(d2))
            }
            6 -> (b as ReceivePlugin).result
            7 -> {
                val f = b as BetStateContext
                // Joins the job from createJob(null), the state's dispatcher and a name made from
                // the state name; for example, the name "bets" gives "bets-context".
                NodeChainUtils.createJob(null) + f.dispatcher + ContextName("${f.name}-context")
            }
            8 -> {
                val dir = (b as KeyedEntry2).context.cacheDir
                // A null cacheDir throws IllegalStateException. The result of mkdirs is ignored,
                // so a directory that already exists is returned as is.
                if (dir == null) throw IllegalStateException("cacheDir == null")
                dir.mkdirs()
                dir
            }
            9 -> {
                val builder = HttpClientBuilder()
                val cacheDir = (b as MemoryThresholds).appContext.cacheDir
                // The cache size is 2% of the volume's total bytes, clamped to 10–250 MiB. For
                // example, a 64 GiB volume gives about 1.28 GiB, which is cut to 250 MiB, and a
                // 256 MiB volume gives about 5 MiB, which is raised to 10 MiB.
                val dir = java.io.File(cacheDir, "image_cache").apply { mkdirs() }
                val size = try {
                    val stat = StatFs(dir.absolutePath)
                    (0.02 * stat.blockCountLong * stat.blockSizeLong).toLong()
                        .coerceIn(10 * 1024 * 1024L, 250 * 1024 * 1024L)
                } catch (e: Exception) {
                    // If StatFs or the arithmetic throws any Exception, the 10 MiB minimum is used
                    // instead.
                    10 * 1024 * 1024L
                }
                builder.cache = DiskCache(dir, size)
                ClientBuilderHolder(builder)
            }
            10 -> ContextUtils.jobOf((b as ScopeOwner).coroutineContext)
            11 -> ((b as ViewHolder2).view as View).context.getSystemService("input_method") as InputMethodManager
            12 -> {
                b as CapturedHolder
                throw NullPointerException()
            }
            13 -> {
                // When extended, returns a new list made of the items, Marker(2), the extras,
                // Marker(0), a HandlerAdapter if a handler is set, and then Marker(1). Otherwise
                // it returns the items list itself, not a copy.
                val d1 = b as NavigationState
                val a2 = d1.extended
                val b2 = d1.items as ArrayList<Any?>
                if (a2) {
                    val aVar = ArrayUtils2.newListBuilder()
                    aVar.addAll(b2)
                    aVar.add(Marker(2))
                    aVar.addAll(d1.extras as LinkedHashSet<Any?>)
                    aVar.add(Marker(0))
                    val c2 = d1.handler as RequestHandler?
                    if (c2 != null) aVar.add(HandlerAdapter(c2))
                    aVar.add(Marker(1))
                    ArrayUtils2.build(aVar)
                } else {
                    b2
                }
            }
            14 -> {
                val a1 = AnnotationTargetMapper
                // An enum argument's name is looked up in retentionNameMap and turned into a
                // constant of the annotationRetention class. An argument that is not an enum, or a
                // name missing from the map, gives an empty map.
                val jc = (b as RetentionAnnotationDescriptor).argument
                val bj1 = jc as? EnumArgument
                val ok: EnumConstantValue? = if (bj1 != null) {
                    val classId = Identifier.identifier(bj1.value.name).asString()
                    a1.retentionNameMap[classId]?.let { c2 ->
                        EnumConstantValue(
                            ClassIdentifier.topLevel(StandardFqNames.annotationRetention),
                            Identifier.identifier(c2.name)
                        )
                    }
                } else null
                ok?.let { mapOf(Pair(AnnotationArgumentNames.retentionArgument, it)) } ?: emptyMap()
            }
            15 -> {
                val jc = (b as TargetAnnotationDescriptor).argument
                // An array argument maps all of its elements and a single enum argument is wrapped
                // in a one-element list; any other argument yields an empty map.
                val mj = when (jc) {
                    is ArrayArgument -> AnnotationTargetMapper.mapTargets(jc.elements())
                    is EnumArgument -> AnnotationTargetMapper.mapTargets(ArrayUtils2.singletonList(jc))
                    else -> null
                }
                mj?.let { mapOf(Pair(AnnotationArgumentNames.targetArgument, it)) } ?: emptyMap()
            }
            16 -> {
                ((SdkHolder.component() as SdkComponent).sessionProvider.get() as SessionController).reset()
                SdkHolder.lifecycleObserver.start()
                SdkHolder.storage.saveToken(b as String)
                SdkHolder.storage.saveWidgetId("YOUR_WIDGET_ID")
                Unit
            }
            17 -> {
                val fragment = b as JivoChatFragment
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so this branch must run while the fragment is attached.
                val mw = fragment.requireActivity()
                val factory = fragment.viewModelFactory
                ModelProvider(mw, factory).get(ChatScreenViewModel::class.java)
            }
            18 -> {
                val aVar = ArrayUtils2.newListBuilder()
                val x = b as Jsr305Settings
                // The entries are the global level, then under-migration:<level> when a migration
                // level is set, then @<name>:<level> for each override. For example, a global
                // description "strict" with no migration level and no overrides gives the
                // one-element array ["strict"].
                aVar.add(x.globalLevel.description)
                val d1 = x.migrationLevel
                if (d1 != null) aVar.add("under-migration:${d1.description}")
                for ((key, value) in x.levelOverrides) {
                    aVar.add("@$key:${value.description}")
                }
                ArrayUtils2.build(aVar).toTypedArray()
            }
            19 -> {
                val x = b as BuiltInsModuleHolder
                // The initializer runs at most once with success: it is cleared only after it
                // returns, so a later call finds null and throws AssertionError. If the
                // initializer itself throws, it stays set.
                val ohc = x.initializer ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                ohc.invoke().also { x.initializer = null }
            }
            20 -> {
                val sx = b as MemberCollector
                // Each member element is resolved against the owner, and elements the resolver
                // maps to null are dropped, so the array can be shorter than the member map.
                val iterable = sx.owner.members.values
                val list = mutableListOf<MemberDescriptor>()
                for (elementDesc in iterable) {
                    val value = elementDesc as MemberElement
                    val ec = sx.context.components as ResolverComponents
                    val enc = sx.owner
                    ec.resolver.resolve(enc, value)?.let { list.add(it) }
                }
                CollectionHelpers.readOnly(list).toTypedArray()
            }
            21 -> ClassIds.of((b as ContainerType).jClass)
            22 -> ReflectAccessor0(b as ReflectProperty0)
            23 -> ReflectAccessor1(b as ReflectProperty1)
            24 -> ReflectAccessor2(b as ReflectProperty2)
            25 -> {
                val x = b as ReflectTypeParameter
                val iterable = x.descriptor.upperBounds
                // Wraps each upper bound in a ReflectType with null as the second argument,
                // keeping the bounds in their order.
                val arrayList = ArrayList<Any>(iterable.size)
                for (wp in iterable) {
                    arrayList.add(ReflectType(wp, null))
                }
                arrayList
            }
            26 -> CommonHelpers.fromWorkerParameters(b as WorkerParameters)
            27 -> {
                // Only marks the measure delegate, and the lookahead delegate when there is one,
                // as layout pending; no layout happens here.
                val c2 = (b as LayoutNode).layoutDelegate
                c2.measureDelegate.layoutPending = true
                c2.lookaheadDelegate?.let { it.layoutPending = true }
                Unit
            }
            28 -> {
                val a1 = b as MeasureDelegate
                // Places children in three steps: reset each child's order, run placement between
                // the BEFORE_PLACE and AFTER_PLACE passes, then compare the orders to find
                // children whose placement changed.
                val c2 = a1.layoutState
                c2.nextChildPlaceOrder = 0
                val uj = c2.layoutNode._children
                val c = uj.size
                if (c > 0) {
                    val a = uj.content
                    var i = 0
                    do {
                        val child = (a[i] as LayoutNode).layoutDelegate
                        val aVar2 = child.measureDelegate
                        aVar2.previousPlaceOrder = aVar2.placeOrder
                        // Every child starts the pass with order Int.MAX_VALUE and isPlaced false,
                        // and a child still at Int.MAX_VALUE afterwards is handled below as not
                        // placed.
                        aVar2.placeOrder = Int.MAX_VALUE
                        aVar2.isPlaced = false
                        if (aVar2.usage == 2) aVar2.usage = 3
                        i++
                    } while (i < c)
                }
                a1.forEachAlignmentOwner(ChildActions.BEFORE_PLACE)
                a1.innerNode().layoutResult().placeChildren()
                val layoutNode = a1.layoutState.layoutNode
                val uj2 = layoutNode._children
                val c3 = uj2.size
                if (c3 > 0) {
                    val a = uj2.content
                    var i = 0
                    do {
                        val aVar3 = a[i] as LayoutNode
                        val c4 = aVar3.layoutDelegate
                        // Any difference between the stored previous order and the node's
                        // placeOrder invalidates the z-sorted children and the layer. For example,
                        // previous 2 and now 0 triggers this, while previous 1 and now 1 does not.
                        // A child left at Int.MAX_VALUE also has its subtree marked not placed.
                        if (c4.measureDelegate.previousPlaceOrder != aVar3.placeOrder) {
                            layoutNode.onZSortedChildrenInvalidated()
                            layoutNode.invalidateLayer()
                            if (aVar3.placeOrder == Int.MAX_VALUE) c4.measureDelegate.markSubtreeAsNotPlaced()
                        }
                        i++
                    } while (i < c3)
                }
                a1.forEachAlignmentOwner(ChildActions.AFTER_PLACE)
                Unit
            }
            else -> {
                val state = b as NodeLayoutState
                // Every kind not matched above lands here and measures the outer node again with
                // the last constraints.
                state.outerNode().measure(state.lastConstraints)
                Unit
            }
        }
    }
}
