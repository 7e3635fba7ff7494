/*
 * Implements thirty unrelated two-argument callbacks in one Function2 class. The immutable [kind]
 * picks a branch in [invoke], and the companion creates one shared instance for each kind from 0
 * to 29. Every branch casts its untyped arguments to the types it needs, so a wrong pair fails
 * with ClassCastException before any work is done. Kinds 1 to 10 push a setting into the view
 * holder looked up for a layout node, and 16 to 21 decide whether a composer group is skipped.
 * Kind 25 copies composition locals into a layout node and notifies its modifier nodes. Most
 * branches return Unit; the rest return an Int, Boolean, String or spec object.
 */
package unnamed

import android.os.CancellationSignal
import android.view.View
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.node.a as LayoutNode

/**
 * Two-argument callbacks that share one class; [kind] selects which one [invoke] runs.
 */
class NodeUpdateLambda(arity: Int, @JvmField val kind: Int) :
    Lambda<Any>(arity), Function2<Any?, Any?, Any> {
    /**
     * Dispatches on kind. Any kind with no branch of its own, which includes 29 and any unknown
     * value, falls to the equality check at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val p = p1 as SemanticsConfigHolder
                val other = p2 as SemanticsConfigHolder
                val config = p.config
                val key = CursorKey.sortKey
                val fallback = DefaultValueLambda.fallback
                // Both sides read the same key with the same fallback, so a config without the key
                // sorts by whatever the fallback yields. The Number cast accepts any numeric type
                // before it is widened to Float.
                val first = (config.getOrElse(key, fallback) as Number).toFloat()
                val second = (other.config.getOrElse(key, fallback) as Number).toFloat()
                // Returns a negative, zero or positive Int. For example, 1.5 against 2.0 gives -1.
                return first.compareTo(second)
            }
            1 -> {
                // Kinds 1 to 9 share one shape: look up the holder for the node, then store the
                // second argument through one setter. Only the setter differs, and kinds 2 and 4
                // use the same setter, as do kinds 3 and 5.
                val p = p1 as LayoutNode
                val function = p2 as Function1<*, *>
                requireViewFactoryHolder(p).setResetBlock(function)
                return Unit
            }
            2 -> {
                val p = p1 as LayoutNode
                val function = p2 as Function1<*, *>
                requireViewFactoryHolder(p).setUpdateBlock(function)
                return Unit
            }
            3 -> {
                val p = p1 as LayoutNode
                val function = p2 as Function1<*, *>
                requireViewFactoryHolder(p).setReleaseBlock(function)
                return Unit
            }
            4 -> {
                val p = p1 as LayoutNode
                val function = p2 as Function1<*, *>
                requireViewFactoryHolder(p).setUpdateBlock(function)
                return Unit
            }
            5 -> {
                val p = p1 as LayoutNode
                val function = p2 as Function1<*, *>
                requireViewFactoryHolder(p).setReleaseBlock(function)
                return Unit
            }
            6 -> {
                val p = p1 as LayoutNode
                val modifier = p2 as Modifier2
                requireViewFactoryHolder(p).setModifier(modifier)
                return Unit
            }
            7 -> {
                val p = p1 as LayoutNode
                val density = p2 as ScreenDensity
                requireViewFactoryHolder(p).setDensity(density)
                return Unit
            }
            8 -> {
                val p = p1 as LayoutNode
                val owner = p2 as LifecycleSource
                requireViewFactoryHolder(p).setLifecycleOwner(owner)
                return Unit
            }
            9 -> {
                val p = p1 as LayoutNode
                val owner = p2 as SavedStateOwner
                requireViewFactoryHolder(p).setSavedStateRegistryOwner(owner)
                return Unit
            }
            10 -> {
                val p = p1 as LayoutNode
                val direction = p2 as LayoutDir
                val view: View = requireViewFactoryHolder(p)
                // Maps the two directions to Android's View layout-direction values, 0 for LTR and
                // 1 for RTL. The when is an exhaustive expression over LayoutDir, so adding a
                // direction would stop compilation here.
                view.layoutDirection = when (direction) {
                    LayoutDir.Ltr -> 0
                    LayoutDir.Rtl -> 1
                }
                return Unit
            }
            11 -> {
                val first = (p1 as PackedPoint).packed
                val second = (p2 as PackedPoint).packed
                val holder = InitHolder.instance
                val threshold = toLongPair(1, 1)
                // The spec is built from the same fixed inputs on every call, whatever the two
                // points hold.
                return animationSpec(400.0f, 1, PackedPoint(threshold))
            }
            12 -> {
                val p = p1 as VisibilityPhase
                val other = p2 as VisibilityPhase
                // True only when both phases are PostExit. Two equal phases of any other value
                // give false.
                val associate = (p == other && other == VisibilityPhase.PostExit)
                return associate
            }
            13 -> {
                val p = (p1 as Number).toInt()
                val direction = p2 as LayoutDir
                // 0 for left-to-right, the whole size otherwise
                val factor = if (direction != LayoutDir.Ltr) -1.0f * -1 else -1.0f
                return MathUtil.round((1 + factor) * (p / 2.0f))
            }
            14 -> {
                val p = p1 as UrlSpec
                val other = p2 as UrlSpec
                val protocol = UrlProtocol.standard
                p.protocol = protocol
                // The port is taken from the protocol just set, so the two stay consistent. Any
                // port held before is overwritten.
                p.port = protocol.defaultPort
                return Unit
            }
            15 -> {
                val p = p1 as String
                val element = p2 as ModifierElement
                // An empty accumulator starts with the element's text alone; otherwise a comma and
                // a space join the two. For example, "a" with element b gives "a, b".
                val associate = if (p.length == 0) {
                    element.toString()
                } else {
                    "$p, $element"
                }
                return associate
            }
            16, 17, 18, 19, 21 -> {
                val p = p1 as Composer
                val flags = (p2 as Number).toInt()
                // The mask keeps bits 0, 1 and 3, so the test passes only when bit 1 is set and
                // bits 0 and 3 are clear. Flags 2 or 6 pass, while 3 or 10 do not. These kinds
                // return Unit either way; their only effect is the possible skipGroup call.
                if ((flags and 0b1011) == 2) {
                    if (p.canSkip()) {
                        p.skipGroup()
                    }
                    return Unit
                }
                return Unit
            }
            20 -> {
                val p = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0b1011) == 2) {
                    if (p.canSkip()) {
                        p.skipGroup()
                        return Unit
                    }
                }
                // Reached when the flags fail the test, and also when they pass but the composer
                // cannot skip. In both cases the content is rendered.
                val target = RenderHost.cornerRadius
                target.render(null, 0.0f, 0L, p, 0b110000000000)
                return Unit
            }
            22 -> {
                val p = p1 as ComposeNodes
                (p2 as Number).toInt()
                return Unit
            }
            23 -> {
                val p = p1 as ComposeNodes
                val policy = p2 as MeasurePolicy
                (p as LayoutNode).W(policy)
                return Unit
            }
            24 -> {
                val p = p1 as ComposeNodes
                val modifier = p2 as Modifier2
                (p as LayoutNode).X(modifier)
                return Unit
            }
            25 -> {
                val p = p1 as ComposeNodes
                val locals = p2 as LocalValues
                val layoutNode = p as LayoutNode
                // The locals are stored first, then density, direction and settings are read from
                // them. Each readLocal result is cast, so the map must hold these types under
                // these keys.
                layoutNode.F = locals
                val densityKey = PointerIconKey.densityKey
                val localMap = locals as LocalValueMap
                // Density is handed over on every call. Direction and settings below are compared
                // with the stored value first and acted on only when they differ.
                layoutNode.U(readLocal(localMap, densityKey) as ScreenDensity)
                val direction = readLocal(localMap, PointerIconKey.directionKey) as LayoutDir
                // The follow-up calls run only on a real change. The parent call is skipped for a
                // node that has no parent.
                if (layoutNode.D != direction) {
                    layoutNode.D = direction
                    layoutNode.z()
                    val parent = layoutNode.r()
                    if (parent != null) {
                        parent.x()
                    }
                    layoutNode.y()
                }
                val settings = readLocal(localMap, PointerIconKey.settingsKey) as ViewSettings
                if (layoutNode.E != settings) {
                    layoutNode.E = settings
                    // Tell every node of kind 0x10, including delegated ones, that the settings changed.
                    var entry: ModifierNodeBase2? = layoutNode.H.head
                    // childKinds is tested before the walk and again after each entry. The walk
                    // therefore stops at the first entry whose childKinds lacks bit 0x10, and
                    // later entries are never visited.
                    if ((entry.childKinds and 0x10) != 0) {
                        while (entry != null) {
                            // Only entries whose own kinds include the bit start a search. Other
                            // entries are passed over, but the walk still continues past them.
                            if ((entry.kinds and 0x10) != 0) {
                                var node: ModifierNodeBase2? = entry
                                var stack: NodeVector? = null
                                // Depth-first search through delegates. A FocusAware node is
                                // notified and a matching delegator is opened up; anything else
                                // ends its branch, and the next node comes from the stack.
                                while (node != null) {
                                    if (node is FocusAware) {
                                        node.onSettingsChanged()
                                    } else if ((node.kinds and 0x10) != 0 && node is NodeDelegator) {
                                        var child = node.delegate
                                        var count = 0
                                        while (child != null) {
                                            if ((child.kinds and 0x10) != 0) {
                                                // Counting matches keeps the common single-match
                                                // case off the stack, because that child simply
                                                // becomes the next node. Once a second match
                                                // appears, the first match and every later one are
                                                // pushed. For example, delegates A (match), B (no
                                                // match), C (match) leave node null and the stack
                                                // holding A, then C.
                                                count++
                                                if (count == 1) {
                                                    node = child
                                                } else {
                                                    if (stack == null) {
                                                        // The stack is created only when a delegator has two
                                                        // or more matching children, with room for 16 nodes.
                                                        stack = NodeVector(arrayOfNulls<ModifierNodeBase2>(16))
                                                    }
                                                    if (node != null) {
                                                        stack.add(node)
                                                        node = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.next
                                        }
                                        if (count == 1) {
                                            // With exactly one match, the loop restarts on that
                                            // child without popping, since nothing was pushed for
                                            // this delegator.
                                            continue
                                        }
                                    }
                                    // Reached after a notified node, a node that is not a
                                    // delegator, or a delegator with zero or several matches. The
                                    // search of this entry ends when pop yields null.
                                    node = NodeVectors.pop(stack)
                                }
                            }
                            if ((entry.childKinds and 0x10) == 0) {
                                break
                            }
                            entry = entry.next
                        }
                    }
                }
                // Invalidate every node of kind 0x8000, or mark it for later when not attached yet.
                var entry: ModifierNodeBase2? = layoutNode.H.head
                // Runs the same walk with bit 0x8000 and its own stack. Unlike the walk above, it
                // runs on every call, not only when the settings changed.
                if ((entry.childKinds and 0x8000) != 0) {
                    while (entry != null) {
                        if ((entry.kinds and 0x8000) != 0) {
                            var node: ModifierNodeBase2? = entry
                            var stack: NodeVector? = null
                            while (node != null) {
                                if (node is InvalidationAware) {
                                    val target = node.ownerNode
                                    // An attached owner node is invalidated at once. A detached
                                    // one only gets its pending flag set.
                                    if (target.attached) {
                                        NodeInvalidation.invalidate(target)
                                    } else {
                                        target.pending = true
                                    }
                                } else if ((node.kinds and 0x8000) != 0 && node is NodeDelegator) {
                                    var child = node.delegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kinds and 0x8000) != 0) {
                                            count++
                                            if (count == 1) {
                                                node = child
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNodeBase2>(16))
                                                }
                                                if (node != null) {
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.next
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = NodeVectors.pop(stack)
                            }
                        }
                        if ((entry.childKinds and 0x8000) == 0) {
                            break
                        }
                        entry = entry.next
                    }
                }
                return Unit
            }
            26 -> {
                val p = p1 as CancellationSignal
                val function = p2 as Function0<*>
                val binding = CancellationBinding.shared
                val mode = ExecutorHolder.mode
                // Kinds 26 and 27 register the signal and callback in the same way. They differ
                // only in which holder's mode is read first.
                CancellationBinding.register(p, function)
                return Unit
            }
            27 -> {
                val p = p1 as CancellationSignal
                val function = p2 as Function0<*>
                val binding = CancellationBinding.shared
                val mode = ServiceExecutorHolder.mode
                CancellationBinding.register(p, function)
                return Unit
            }
            28 -> {
                val p = p1 as UpdateMessage
                val t = p2 as Throwable?
                val target = p.deferred
                var error = t
                if (error == null) {
                    // A null cause is replaced by a CancellationException, so the deferred is
                    // completed with an error in every case.
                    error = CancellationException(
                        "DataStore scope was cancelled before updateData could complete"
                    )
                }
                target.completeWithError(error)
                return Unit
            }
            else -> {
                // Uses equals-based equality, under which null equals only null. The Boolean is
                // returned boxed as Any.
                return p1 == p2
            }
        }
    }

    /**
     * Each field is the one shared instance for its kind, and all have arity 2. Behaviour comes
     * from the kind branch, not from the field name.
     */
    companion object {
        @JvmField val zIndexComparator = NodeUpdateLambda(2, 0)
        @JvmField val resetBlockSetter = NodeUpdateLambda(2, 1)
        @JvmField val updateBlockSetter = NodeUpdateLambda(2, 2)
        @JvmField val releaseBlockSetter = NodeUpdateLambda(2, 3)
        @JvmField val updateBlockBinder = NodeUpdateLambda(2, 4)
        @JvmField val releaseBlockBinder = NodeUpdateLambda(2, 5)
        @JvmField val modifierSetter = NodeUpdateLambda(2, 6)
        @JvmField val densitySetter = NodeUpdateLambda(2, 7)
        @JvmField val lifecycleOwnerSetter = NodeUpdateLambda(2, 8)
        @JvmField val savedStateOwnerSetter = NodeUpdateLambda(2, 9)
        @JvmField val layoutDirectionSetter = NodeUpdateLambda(2, 10)
        @JvmField val springSpecFactory = NodeUpdateLambda(2, 11)
        @JvmField val exitTransitionCheck = NodeUpdateLambda(2, 12)
        @JvmField val offsetCalculator = NodeUpdateLambda(2, 13)
        @JvmField val urlBuilder = NodeUpdateLambda(2, 14)
        @JvmField val labelJoiner = NodeUpdateLambda(2, 15)
        @JvmField val contentRenderer1 = NodeUpdateLambda(2, 16)
        @JvmField val contentRenderer2 = NodeUpdateLambda(2, 17)
        @JvmField val contentRenderer3 = NodeUpdateLambda(2, 18)
        @JvmField val contentRenderer4 = NodeUpdateLambda(2, 19)
        @JvmField val contentRendererWithDefault = NodeUpdateLambda(2, 20)
        @JvmField val contentRenderer5 = NodeUpdateLambda(2, 21)
        @JvmField val nodeNoOp = NodeUpdateLambda(2, 22)
        @JvmField val nodeAttacher = NodeUpdateLambda(2, 23)
        @JvmField val modifierAttacher = NodeUpdateLambda(2, 24)
        @JvmField val nodeAttachPropsSetter = NodeUpdateLambda(2, 25)
        @JvmField val cancelSignalRunner = NodeUpdateLambda(2, 26)
        @JvmField val cancelSignalRunnerAlt = NodeUpdateLambda(2, 27)
        @JvmField val dataStoreCancelHandler = NodeUpdateLambda(2, 28)
        @JvmField val equalityChecker = NodeUpdateLambda(2, 29)
    }
}
