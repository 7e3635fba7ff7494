/*
 * A single one-argument function object whose behaviour is chosen by caseId, with payload and
 * context holding the two captured values that each case casts to its own types. invoke switches
 * on caseId and treats its argument to match. The cases resolve nested or package-level class
 * descriptors, create disposal handles, set semantics actions, place measured items, and forward
 * touch, key and scroll input. Others finish a controller shutdown, feed sinks, and look up list
 * items by index. The second constructor fixes the case to 7 and chains two builder functions. Any
 * state touched lives in the captured objects, not in this class.
 */
package unnamed

import android.view.MotionEvent
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Both constructors pass arity 1 to the Lambda base, matching the single parameter of invoke.
 */
class MultiCaseLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Chooses the branch of invoke; it never changes after construction.
     */
    val caseId: Int
    /**
     * Its type depends on caseId, and a mismatch only shows up as a ClassCastException when invoke
     * casts it.
     */
    val payload: Any?
    val context: Any?

    constructor(caseId: Int, payload: Any?, context: Any?) : super(1) {
        this.caseId = caseId
        this.payload = payload
        this.context = context
    }

    /**
     * Builds case 7: invoke runs the given function and then the module lambda on the same
     * builder; the function must be a Lambda instance or the cast here throws.
     */
    constructor(function: Function1<*, *>, moduleLambda: KoinModuleLambda) : super(1) {
        this.caseId = 7
        this.payload = function as Lambda<*>
        this.context = moduleLambda
    }

    /**
     * Returns a descriptor, handle, Boolean, offset, list item or null for the lookup cases, and
     * Unit for the cases that act only by side effect.
     */
    override fun invoke(p1: Any?): Any? {
        // Values outside 0 to 28 reach the else branch, which maps the argument with the context
        // function and passes the result to the payload holder's update.
        return when (this.caseId) {
            // Resolves a member class by name: names in knownNames go through the class finder
            // into a cached lazy descriptor, otherwise fallbackNames may supply a Java member that
            // becomes a descriptor with a lazily computed value.
            0 -> {
                val name = p1 as Name

                val owner = this.payload as FieldOwner
                val container = this.context as ComponentContainer
                if (name in (owner.knownNames() as Set<*>)) {
                    val components = container.components as ResolverComponents
                    val ownerDescriptor = owner.ownerDescriptor
                    // The !! throws NullPointerException when classIdOf returns null for the owner
                    // descriptor, before any lookup happens.
                    val nestedClassId = DescriptorUtils.classIdOf(ownerDescriptor)!!.createNestedClassId(name)
                    val found = components.finder.findClass(
                        ClassRequest(nestedClassId, owner.jClass, 2)
                    )
                    // A known name that the finder cannot find returns null here and never falls
                    // through to fallbackNames.
                    return found?.let { jClass ->
                        val descriptor = LazyClassDescriptor(container, ownerDescriptor, jClass, null)
                        (container.components as ResolverComponents).resolverCache.recordClass(descriptor)
                        descriptor
                    }
                }

                // Reached only for names outside knownNames; a name missing from the map also
                // yields null.
                return ((owner.fallbackNames() as Map<*, *>)[name] as JavaMember?)?.let { member ->
                    val lazyValue = (container.components as ResolverComponents).storageManager.createLazyValue(
                        WeakLazy(
                            owner,
                            2
                        )
                    )
                    val components = container.components as ResolverComponents
                    DescriptorFactory.create(
                        components.storageManager,
                        owner.ownerDescriptor,
                        name,
                        lazyValue,
                        Measurements.resolveAnnotations(
                            container,
                            member
                        ),
                        components.sourceFactory.sourceOf(member)
                    )
                }
            }

            // Resolves a top-level class in the scope's package, trying compiled Kotlin metadata
            // first and a Java class second.
            1 -> {
                val request = p1 as ClassLookupRequest
                val scope = this.payload as PackageScope
                val classId = ClassId(scope.ownerPackage.fqName, request.name)
                val container = this.context as ComponentContainer
                val components = container.components as ResolverComponents
                var jClass = request.jClass
                // With a Java class supplied, its Kotlin counterpart is loaded by name through the
                // finder's class loader; without one, the finder searches by class id instead.
                val kotlinClassHolder = if (jClass != null) {
                    val kotlinClassFinder = components.kotlinClassFinder
                    val className = jClass.fqName.asString()
                    val loadedClass = ClassLoading.tryLoadClass(kotlinClassFinder.value as ClassLoader, className)
                    if (loadedClass != null) {
                        KotlinClassFactory.create(loadedClass)?.let { AnalyticsScope(it) }
                    } else {
                        null
                    }
                } else {
                    components.kotlinClassFinder.findKotlinClass(classId)
                }
                val kotlinClass = kotlinClassHolder?.value as KotlinClass?
                val kotlinClassId = kotlinClass?.let { ClassIds.of(it.klass) }
                var result: Any? = null
                // Handles only the case of no Kotlin class, or a top-level non-local one; a nested
                // or local Kotlin class leaves result null.
                if (kotlinClassId == null || kotlinClassId.relativeName.parent().isRoot() && !kotlinClassId.local) {
                    // Starts as NotFoundResult and becomes FoundResult only for a CLASS header
                    // whose data reads and deserializes; any other header kind marks it skipped.
                    var lookup: ClassLookupResult = NotFoundResult
                    if (kotlinClass != null) {
                        if ((kotlinClass.header.kind as HeaderKind) == HeaderKind.CLASS) {
                            val resolver = (scope.container.components as ResolverComponents).descriptorResolver
                            val classData = resolver.readClassData(kotlinClass)
                            // Missing class data leaves lookup at NotFoundResult, so the Java
                            // fallback below still runs.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer.deserializeClass(
                                    ClassIds.of(kotlinClass.klass),
                                    classData
                                )
                            }
                            if (descriptor != null) {
                                lookup = FoundResult(descriptor)
                            }
                        } else {
                            // A skipped Kotlin class blocks the Java fallback, so the result stays
                            // null.
                            lookup = SkippedResult
                        }
                    }
                    // Only NotFoundResult continues to the Java path; a SkippedResult ends with
                    // null.
                    if (lookup is FoundResult) {
                        result = lookup.descriptor
                    } else if (lookup !is SkippedResult) {
                        // Any lookup result other than the three handled kinds throws.
                        if (lookup !is NotFoundResult) {
                            throw UnexpectedBranchException(0)
                        }
                        // Without a supplied Java class, one is searched by class id; it stays
                        // null if none exists.
                        if (jClass == null) {
                            jClass = components.finder.findClass(ClassRequest(classId, null, 4))
                        }
                        val fqName = jClass?.fqName
                        // The Java class is accepted only when its direct parent is the scope's
                        // package, e.g. a.b.C for package a.b but not a.b.c.D.
                        if (fqName != null && !fqName.isRoot()) {
                            val ownerPackage = scope.ownerPackage
                            if (fqName.parent() == ownerPackage.fqName) {
                                val descriptor = LazyClassDescriptor(container, ownerPackage, jClass, null)
                                // Recording the descriptor in the resolver cache happens before it
                                // is returned, as in case 0.
                                components.resolverCache.recordClass(descriptor)
                                result = descriptor
                            }
                        }
                    }
                }
                result
            }

            // Removes the captured item from the tracked collection when invoked and returns a
            // handle created with 2 from the same collection and item; a wrong argument type
            // throws at the cast.
            2 -> {
                p1 as DisposableScope
                val tracked = this.payload as TrackedCollection
                tracked.items.remove(this.context)
                DisposeHandle(2, tracked, this.context)
            }

            // Copies the captured request data into the builder first, so the data assignment
            // below overrides whatever data was copied.
            3 -> {
                val builder = p1 as ImageRequestBuilder
                ImageRequestBuilder.copyFrom(
                    builder,
                    this.payload as ImageRequestData
                )
                // Context is the value that ends up as the request data.
                builder.data = this.context
                Unit
            }

            // Adds sheet actions only while the sheet is not hidden: dismiss is always set, then
            // expand when half-expanded, or collapse when not half-expanded but a half-expanded
            // anchor exists.
            4 -> {
                val scope = p1 as LayoutScope
                val holder = this.payload as SheetStateHolder
                if ((holder.anchoredState.currentValue as ObservableState).value != SheetValue.Hidden) {
                    val sheetScope = this.context as SheetScope
                    val dismiss = ChannelHolder(holder, sheetScope, 1)
                    scope.set(ListenerKey.dismiss, SemanticsAction(null, dismiss))
                    val state = holder.anchoredState
                    val value = (state.currentValue as ObservableState).value
                    val halfExpanded = SheetValue.HalfExpanded
                    // A fully expanded sheet with a half-expanded anchor gets collapse; one
                    // without that anchor gets neither expand nor collapse.
                    if (value == halfExpanded) {
                        val expand = ChannelHolder(holder, sheetScope, 2)
                        scope.set(ListenerKey.expand, SemanticsAction(null, expand))
                    } else if ((state.anchors().positions as Map<*, *>).containsKey(halfExpanded)) {
                        val collapse = ChannelHolder(holder, sheetScope, 3)
                        scope.set(ListenerKey.collapse, SemanticsAction(null, collapse))
                    }
                }
                Unit
            }

            // Sets the payload string as the description and a click action backed by the captured
            // channel holder.
            5 -> {
                val scope = p1 as LayoutScope
                WidgetHelper.setDescription(scope, this.payload as String)
                scope.set(
                    ListenerKey.click,
                    SemanticsAction(null, ChannelCallback(this.context as ChannelHolder, 3))
                )
                Unit
            }

            // Acts as a completion callback: the throwable is ignored and the mutex is unlocked
            // with context as owner, whether the work failed or not.
            6 -> {
                p1 as Throwable?
                (this.payload as Mutex).unlock(this.context)
                Unit
            }

            // The wrapped function runs before the module lambda, so the module's settings are
            // applied last to the same builder.
            7 -> {
                val builder = p1 as HttpClientBuilder
                @Suppress("UNCHECKED_CAST")
                (this.payload as Function1<HttpClientBuilder, Unit>).invoke(builder)
                (this.context as KoinModuleLambda).invoke(builder)
                Unit
            }

            // Places every placeable of every measured item; an item whose mainAxisSize is still
            // Int.MIN_VALUE has not been positioned yet and makes this throw.
            8 -> {
                val placementScope = p1 as PlacementScope
                val items = this.payload as ArrayList<*>
                val size = items.size
                for (itemIndex in 0 until size) {
                    val item = items[itemIndex] as MeasuredItem
                    if (item.mainAxisSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.placeables
                    val placeableCount = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex] as Placeable
                        // offsets holds an x,y pair per placeable, so placeable i reads entries 2i
                        // and 2i+1.
                        val offsetIndex = placeableIndex * 2
                        val offsets = item.offsets
                        // Packed offsets keep x in the high 32 bits and y in the low 32 bits, as
                        // the shr 32 and 0xffffffff reads show.
                        var offset = OffsetPacking.pack(offsets[offsetIndex], offsets[offsetIndex + 1])
                        val reverseLayout = item.reverseLayout
                        val vertical = item.isVertical
                        // Reverse layout mirrors only the main-axis coordinate: vertical with
                        // mainAxisSize 100, y 10 and height 20 gives 100 - 10 - 20 = 70, and x is
                        // kept.
                        if (reverseLayout) {
                            val x = if (vertical) {
                                (offset shr 32).toInt()
                            } else {
                                item.mainAxisSize - (offset shr 32).toInt() -
                                    (if (vertical) placeable.height else placeable.width)
                            }
                            offset = OffsetPacking.pack(
                                x,
                                if (vertical) {
                                    item.mainAxisSize - (offset and 0xffffffffL).toInt() -
                                        (if (vertical) placeable.height else placeable.width)
                                } else {
                                    (offset and 0xffffffffL).toInt()
                                }
                            )
                        }
                        val itemOffset = item.offset
                        // Item and placeable offsets add per component, so an item at (5, 200) and
                        // a placeable at (3, 70) are placed at (8, 270).
                        val position = OffsetPacking.pack(
                            (itemOffset shr 32).toInt() + (offset shr 32).toInt(),
                            (offset and 0xffffffffL).toInt() + (itemOffset and 0xffffffffL).toInt()
                        )
                        // Vertical items use placeWithLayer and horizontal items use the relative
                        // variant, both with no layer block.
                        if (vertical) {
                            PlacementScope.placeWithLayer(placementScope, placeable, position, null, 6)
                        } else {
                            PlacementScope.placeRelativeWithLayer(placementScope, placeable, position, null, 6)
                        }
                    }
                }
                (this.context as ValueState).value
                Unit
            }

            // Every motion event reaches the touch handler, but only on ACTION_DOWN is its Boolean
            // result kept: dispatchState becomes 2 when handled and 3 when not.
            9 -> {
                val event = p1 as MotionEvent
                val holder = this.context as PointerHolder
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val handled = holder.onTouchEvent.invoke(event) as Boolean
                    (this.payload as PointerState).dispatchState = if (handled) 2 else 3
                } else {
                    holder.onTouchEvent.invoke(event)
                }
                Unit
            }

            // Completes a shutdown under the state lock: closeCause becomes context and state
            // becomes ShutDown, with a non-cancellation error attached to the cause as suppressed
            // only when both exist.
            10 -> {
                var error = p1 as Throwable?
                val controller = this.payload as RecomposeController
                val cause = this.context as Throwable?
                synchronized(controller.stateLock) {
                    if (cause != null && error != null) {
                        // Cancellation errors are dropped so they never appear as suppressed on
                        // the real cause.
                        if (error is CancellationException) {
                            error = null
                        }
                        if (error != null) {
                            Exceptions.addSuppressed(cause, error)
                        }
                    }
                    // Set even when cause is null, in which case any error is not recorded
                    // anywhere.
                    controller.closeCause = cause
                    controller.state.value = ControllerState.ShutDown
                }
                Unit
            }

            // Emits the argument to the sink and, only when a buffer was captured, also appends it
            // there.
            11 -> {
                (this.payload as ChannelSink).emitValue(p1)
                (this.context as ValueBuffer?)?.add(p1)
                Unit
            }

            // These cases only index the context list, which throws for an out-of-range index,
            // check the payload type, and always return null.
            12, 14, 15, 16, 17, 19 -> {
                val index = (p1 as Number).toInt()
                (this.context as List<*>)[index]
                this.payload as ListItemSpec
                null
            }

            // Maps the list element at the index through the payload mapper and returns the
            // mapper's result.
            13 -> {
                val index = (p1 as Number).toInt()
                val element = (this.context as List<*>)[index]
                (this.payload as ItemMapper).invoke(element)
            }

            // Same as the list cases above but requires an ArrayList as context; it always returns
            // null.
            18 -> {
                val index = (p1 as Number).toInt()
                (this.context as ArrayList<*>)[index]
                this.payload as ListItemSpec
                null
            }

            // Multiplies the delta by -1 when reverseDirection is set, dispatches it, then flips
            // the consumed amount back, so the caller sees consumption in its own direction.
            20 -> {
                val delta = (p1 as PackedOffset).packed
                val logic = this.payload as ScrollLogic
                val adjusted = if (logic.reverseDirection) PackedOffset.times(-1.0f, delta) else delta
                val consumed = logic.dispatchScroll(this.context as ScrollDispatchScope, adjusted, 2)
                PackedOffset(if (logic.reverseDirection) PackedOffset.times(-1.0f, consumed) else consumed)
            }

            // Moves the text selection to the change position only when there is text and a layout
            // result.
            21 -> {
                val change = p1 as TickResult
                val position = change.position
                val switchFunction = this.context as SwitchFunction
                val manager = (this.payload as AnalyticsScope).value as TextSelectionManager
                val handled = if (manager.currentValue().annotatedText.text.isNotEmpty() &&
                    manager.layoutState?.layoutResult() != null
                ) {
                    TextSelectionManager.updateSelection(
                        manager, manager.currentValue(), position, false, false, switchFunction, false
                    )
                    true
                } else {
                    false
                }
                // The change is consumed only when the selection was updated, leaving it free for
                // other handlers otherwise.
                if (handled) {
                    change.consume()
                }
                Unit
            }

            // Grid variant of the index cases: it indexes the context list, checks the payload
            // type and always returns null.
            22, 25 -> {
                val index = (p1 as Number).toInt()
                (this.context as List<*>)[index]
                this.payload as GridItemSpec
                null
            }

            // Returns the cached item at the index, or one created by the context factory when
            // that entry is null; the new item is not stored here.
            23 -> {
                val index = (p1 as Number).toInt()
                (this.payload as OrderedMapHolder).items.get(index) as CachedItem?
                    ?: (this.context as ValueFactory).invoke(index) as CachedItem
            }

            // Places the payload at (0, 0), reading the layer block from the context node at
            // placement time rather than at construction.
            24 -> {
                val placementScope = p1 as PlacementScope
                val layerBlock = (this.context as LayerNode).layerBlock
                PlacementScope.placeAt(placementScope, this.payload as Placeable, 0, 0, layerBlock, 4)
                Unit
            }

            // Builds a registry entry from the argument, the payload registry and the context
            // function.
            26 -> {
                RegistryEntry(p1, this.payload as SaverRegistry, this.context as Function1<*, *>)
            }

            // Acts only for a non-virtual input device that supports source 513 and an event of
            // type 2; every other event returns false.
            27 -> {
                val event = (p1 as KeyEventWrapper).nativeEvent
                val inputDevice = event.device
                if (inputDevice != null
                    && inputDevice.supportsSource(513)
                    && !inputDevice.isVirtual
                    && KeyEventTypes.isSame(KeyEvents.eventType(event), 2)
                ) {
                    // Key codes 19 to 22 move focus with codes 5, 6, 3 and 4 and return that
                    // result; code 23 returns true; any other key falls through to false.
                    val upPressed = KeyCodes.matches(19, event)
                    val focusManager = this.payload as FocusManager
                    when {
                        upPressed -> {
                            return (focusManager as FocusManagerImpl).moveFocus(5)
                        }

                        KeyCodes.matches(20, event) -> {
                            return (focusManager as FocusManagerImpl).moveFocus(6)
                        }

                        KeyCodes.matches(21, event) -> {
                            return (focusManager as FocusManagerImpl).moveFocus(3)
                        }

                        KeyCodes.matches(22, event) -> {
                            return (focusManager as FocusManagerImpl).moveFocus(4)
                        }

                        KeyCodes.matches(23, event) -> {
                            val keyboardController = (this.context as TextLayoutState).keyboardController
                            if (keyboardController != null) {
                                val inputService = (keyboardController as KeyboardControllerImpl).inputService
                                // ShowKeyboard is sent only while an input session is current;
                                // true is returned either way.
                                if (inputService.currentSession.get() as InputSession? != null) {
                                    inputService.platformInput.send(InputCommand.ShowKeyboard)
                                }
                            }
                            return true
                        }
                    }
                }
                return false
            }

            // Returns a handle created with 5 that ties the payload state to the context listener.
            28 -> {
                p1 as DisposableScope
                DisposeHandle(5, this.payload as ValueState, this.context as StateListener)
            }

            else -> {
                (this.context as MapFunction).apply(p1).let {
                    (this.payload as ResultHolder).update(it)
                }
                Unit
            }
        }
    }

}
