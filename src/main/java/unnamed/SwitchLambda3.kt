/*
 * Bundles many unrelated zero-argument computations into one Function0 whose invoke runs exactly
 * one branch, chosen by caseIndex, and casts the two captured values firstArg and secondArg to the
 * types that branch expects. Several branches build reflection-backed Java descriptors: copying a
 * component bundle, matching a function by JVM signature, turning type arguments into projections,
 * and assembling a class's constructor list, including synthesized record and annotation
 * constructors. Other branches place or draw layout nodes, locate a preferences file, register a
 * device through a push API, build serial descriptors, or compute a text drag position. Nothing is
 * kept between calls except the captured values, so a caseIndex paired with the wrong arguments
 * fails at its first cast.
 */
package unnamed

import android.content.Context
import com.fensanix.sdk.model.pojo.push.Device
import java.io.File
import java.lang.reflect.Modifier
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KTypeProjection

// Shared Function0 body; caseIndex selects which captured computation runs.
class SwitchLambda3(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes caseIndex to 23, so invoke wraps the content and function in an AnchoredElement at
     * AnchorPosition.Center.
     */
    constructor(content: AnchorContent, function: Function1<*, *>) : this(
        23,
        content,
        function,
    )

    /**
     * Side-effect branches return Unit, branch 25 can return null, and the others return the value
     * they build; an index outside 0..26 falls through to the else branch.
     */
    final override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val owner = firstArg as ScopeOwner
                // The registry is read from owner.scopeContext() twice: once for the builder
                // itself and once for the TypeResolver wrapped around the store; finish()
                // completes the built value.
                val registry = owner.scopeContext().registry
                val defaultValue = TypeDefaults.defaultValue
                val resolverRegistry = owner.scopeContext().registry
                val store = secondArg as ComponentStore
                return TypeBuilders.build(registry, defaultValue, TypeResolver(store, resolverRegistry)).finish()
            }
            1 -> {
                val descriptor = firstArg as JavaClassDescriptor
                val context = descriptor.context
                val components = context.components as JavaComponents
                // Copies every field of the existing bundle into a fresh JavaComponents; the
                // argument order has to follow the constructor's parameter order.
                val copied = JavaComponents(
                    components.store,
                    components.classFinder,
                    components.binaryFinder,
                    components.deserializedResolver,
                    components.signaturePropagator,
                    components.resolverCache,
                    components.samResolver,
                    components.moduleResolver,
                    components.sourceFactory,
                    components.packagePartProvider,
                    components.loopChecker,
                    components.lookupTracker,
                    components.moduleHandle,
                    components.typeRegistry,
                    components.annotationResolver,
                    components.signatureEnhancer,
                    components.constructorAugmenter,
                    components.settings,
                    components.extraSources,
                    components.enhancementState,
                    components.javaModuleResolver,
                    components.fallbackCache,
                )
                // Only the components change; the type parameter resolver and default qualifiers
                // are reused from the old context.
                val newContext = ResolverContext(
                    copied,
                    context.typeParameterResolver as TypeParameterResolver,
                    context.defaultQualifiers as Lazy<*>,
                )
                val containingDeclaration = descriptor.containingDeclaration()
                // The new descriptor keeps the original containing declaration and Java class but
                // takes secondArg as its class reference.
                return JavaClassDescriptor(newContext, containingDeclaration, descriptor.javaClass, secondArg as ClassDescriptorRef)
            }
            2 -> {
                val function = firstArg as ReflectFunction
                val container = function.container
                val name = secondArg as String
                val signature = function.signature
                // "<init>" is the JVM name for constructors, so that name lists constructor
                // descriptors instead of doing a name lookup.
                val members: Collection<FunctionRef> = if (name == "<init>") {
                    container.constructorDescriptors().toList()
                } else {
                    container.functionsNamed(Identifier.of(name))
                }
                val matching = ArrayList<FunctionRef>()
                for (member in members) {
                    // A candidate is kept only if its mapped JVM signature string equals the
                    // target exactly; of two overloads taking Int and String, only one can match.
                    if (SignatureMapper.mapSignature(member).asString() == signature) {
                        matching.add(member)
                    }
                }
                // Zero or several matches both throw. The message lists every candidate one per
                // line, or says no members were found when the candidate collection is empty.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = FunctionDescriber.INSTANCE)
                    throw ResolutionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            (if (allMembers.isEmpty()) " no members found" else "\n" + allMembers),
                    )
                }
                // single() cannot fail here because the size was just checked to be 1.
                return matching.single()
            }
            3 -> {
                val type = firstArg as ReflectType
                val arguments = type.type.arguments()
                // With no type arguments, the empty list is returned before the lazy is created.
                if (arguments.isEmpty()) {
                    return emptyList<KTypeProjection>()
                }
                // One lazy is shared by every argument's provider. PUBLICATION mode lets
                // concurrent callers run the initializer, but only the first result is kept.
                val parameterTypes = lazy(LazyThreadSafetyMode.PUBLICATION, ReflectTypeLambda(type, 0))
                return arguments.mapIndexed { index, argument ->
                    if (argument.isStar()) {
                        // A star argument becomes STAR whatever its position.
                        KTypeProjection.STAR
                    } else {
                        // An ArgumentTypeProvider for this index is attached only when secondArg
                        // is non-null; otherwise the argument type gets no provider.
                        val argumentType = ReflectType(
                            argument.type(),
                            if (secondArg as Function0<*>? == null) null else ArgumentTypeProvider(type, index, parameterTypes),
                        )
                        // Ordinals 0, 1 and 2 map to invariant, contravariant and covariant, and
                        // any other ordinal throws. Reordering that enum would change the mapping.
                        when (argument.projectionKind().ordinal) {
                            0 -> KTypeProjection.invariant(argumentType)
                            1 -> KTypeProjection.contravariant(argumentType)
                            2 -> KTypeProjection.covariant(argumentType)
                            else -> throw UnreachableBranchException(0)
                        }
                    }
                }
            }
            4 -> {
                val node = firstArg as PlacementNode
                // Uses the lookahead's placement scope when the coordinator has one; otherwise it
                // uses the owner of the node's layoutNode.
                val scope = node.coordinator().lookahead?.scope
                    ?: OwnerUtils.requireOwner(node.layoutNode).placementScope
                val request = secondArg as PlacementRequest
                val layerBlock = request.layerBlock
                // Without a layer block the coordinator is placed plainly; with one,
                // placeWithLayer receives the same position and zIndex plus the block.
                if (layerBlock == null) {
                    scope.place(node.coordinator(), request.position, request.zIndex)
                } else {
                    scope.placeWithLayer(node.coordinator(), request.position, request.zIndex, layerBlock)
                }
                return Unit
            }
            5 -> {
                val scope = firstArg as JavaClassMemberScope
                val declaredConstructors = scope.javaClass.klass.declaredConstructors
                // Declared constructors are filtered by ConstructorFilter, wrapped by
                // ConstructorWrapper and collected into the collection used below.
                val constructors = SequenceOps.collect(
                    SequenceOps.transform(
                        SequenceOps.select(ArrayOps.asSequence(declaredConstructors), ConstructorFilter.INSTANCE),
                        ConstructorWrapper.INSTANCE,
                    ),
                ) as Collection<ReflectConstructor>
                val result = ArrayList<JavaConstructor>(constructors.size)
                // descriptors refers to result, so later additions to result are seen, unless the
                // empty-result path below replaces it.
                var descriptors: Collection<JavaConstructor> = result
                val context = scope.context
                val classDescriptor = scope.ownerDescriptor
                for (constructor in constructors) {
                    val annotations = AnnotationResolver.annotationsOf(context, constructor)
                    val components = context.components as JavaComponents
                    // Declared constructors pass false for this flag, while the record and
                    // annotation constructors built below pass true.
                    val descriptor = JavaConstructor.create(
                        classDescriptor,
                        annotations,
                        false,
                        components.sourceFactory.source(constructor),
                    )
                    // The class's own type parameter count goes to the per-constructor resolver
                    // together with the new descriptor.
                    val typeParameterCount = classDescriptor.declaredTypeParameters().size
                    val typeParameterResolver = MethodTypeParameterResolver(context, descriptor, constructor, typeParameterCount)
                    val constructorContext = ResolverContext(components, typeParameterResolver, context.defaultQualifiers as Lazy<*>)
                    val member = constructor.member
                    var genericParameterTypes = member.genericParameterTypes
                    // A constructor with no generic parameter types skips the trimming and
                    // annotation checks.
                    val valueParameters = if (genericParameterTypes.isEmpty()) {
                        emptyList()
                    } else {
                        val declaringClass = member.declaringClass
                        // Inner class constructors take the outer instance as an extra first parameter.
                        if (declaringClass.declaringClass != null && !Modifier.isStatic(declaringClass.modifiers)) {
                            // For example, types [Outer, Int] become [Int].
                            genericParameterTypes = genericParameterTypes.copyOfRange(1, genericParameterTypes.size)
                        }
                        var parameterAnnotations = member.parameterAnnotations
                        // Fewer annotation arrays than parameter types cannot be aligned, so this
                        // throws.
                        if (parameterAnnotations.size < genericParameterTypes.size) {
                            throw IllegalStateException("Illegal generic signature: $member")
                        }
                        if (parameterAnnotations.size > genericParameterTypes.size) {
                            // Extra leading annotation arrays are dropped so each type pairs with
                            // its own annotations; three arrays for two types keeps the last two.
                            parameterAnnotations = parameterAnnotations.copyOfRange(
                                parameterAnnotations.size - genericParameterTypes.size,
                                parameterAnnotations.size,
                            )
                        }
                        constructor.valueParameters(genericParameterTypes, parameterAnnotations, member.isVarArgs)
                    }
                    // The resolved result provides both the parameter descriptors and the
                    // synthesized-names flag used when initializing below.
                    val resolved = ValueParameterResolver.resolve(constructorContext, descriptor, valueParameters)
                    val classTypeParameters = classDescriptor.declaredTypeParameters()
                    // Every constructor type parameter must resolve; a null result throws at the
                    // non-null assertion.
                    val ownTypeParameters = constructor.typeParameters.map {
                        (constructorContext.typeParameterResolver as TypeParameterResolver).resolveTypeParameter(it)!!
                    }
                    // Class type parameters come first, followed by the constructor's own.
                    val typeParameters = classTypeParameters + ownTypeParameters
                    val visibility = VisibilityMapper.toDescriptorVisibility(ModifierUtils.visibilityOf(constructor))
                    descriptor.initialize(resolved.descriptors, visibility, typeParameters)
                    descriptor.setHasStableParameterNames(false)
                    descriptor.setHasSynthesizedParameterNames(resolved.hasSynthesizedNames)
                    descriptor.setReturnType(classDescriptor.defaultType())
                    result.add(descriptor)
                }
                val javaClass = scope.javaClass
                val isRecord = javaClass.isRecord()
                val usage = UsageKind.COMMON
                val noAnnotations = Annotated.EMPTY
                val ownerContext = secondArg as ResolverContext
                // For a record, a constructor is synthesized with one parameter per record
                // component, in component order.
                if (isRecord) {
                    val descriptor = JavaConstructor.create(
                        classDescriptor,
                        noAnnotations,
                        true,
                        (context.components as JavaComponents).sourceFactory.source(javaClass),
                    )
                    val recordComponents = javaClass.recordComponents()
                    val parameters = ArrayList<ValueParameterImpl>(recordComponents.size)
                    // One attribute set is built once and used for every component type.
                    val attributes = AttributeFactory.create(usage, false, null, 2)
                    var index = 0
                    for (component in recordComponents) {
                        val componentType = component.type()
                        val type = (context.typeResolver as TypeResolver).transform(componentType, attributes)
                        val componentName = component.name()
                        val source = (context.components as JavaComponents).sourceFactory.source(component)
                        parameters.add(
                            ValueParameterImpl(descriptor, null, index, noAnnotations, componentName, type, false, false, false, null, source),
                        )
                        // Parameters are numbered 0, 1, 2 … in component order.
                        index++
                    }
                    descriptor.setHasSynthesizedParameterNames(false)
                    var visibility = classDescriptor.visibility
                    // Package visibility is widened to PROTECTED_AND_PACKAGE; the annotation path
                    // below does the same.
                    if (visibility == PackageVisibilities.PACKAGE) {
                        visibility = PackageVisibilities.PROTECTED_AND_PACKAGE
                    }
                    descriptor.initializeParameters(parameters, visibility)
                    descriptor.setHasStableParameterNames(false)
                    descriptor.setReturnType(classDescriptor.defaultType())
                    // For example, a record R(int x) that also declares its own R(int) keeps only
                    // the declared one.
                    val signature = SignatureUtils.signatureOf(descriptor, 2)
                    // Only add the record constructor when no declared constructor has the same signature.
                    if (result.none { SignatureUtils.signatureOf(it as CallableMember, 2) == signature }) {
                        result.add(descriptor)
                    }
                }
                ((ownerContext.components as JavaComponents).syntheticPartsProvider as SyntheticPartsProvider)
                    .generateConstructors(classDescriptor, result)
                // The synthetic parts generator and the final augmenter both use secondArg's
                // context, not scope.context.
                val ownerComponents = ownerContext.components as JavaComponents
                // Runs only when neither declared, record nor synthetic constructors exist. A
                // non-annotation class then ends up with no constructors, and an annotation type
                // gets one built from its methods.
                if (result.isEmpty()) {
                    val klass = javaClass.klass
                    val isAnnotation = klass.isAnnotation
                    klass.isInterface
                    val descriptor: JavaConstructor?
                    if (!isAnnotation) {
                        descriptor = null
                    } else {
                        descriptor = JavaConstructor.create(
                            classDescriptor,
                            noAnnotations,
                            true,
                            (context.components as JavaComponents).sourceFactory.source(javaClass),
                        )
                        val parameters: List<ValueParameterImpl>
                        if (isAnnotation) {
                            val methods = javaClass.methods()
                            val annotationParameters = ArrayList<ValueParameterImpl>(methods.size)
                            parameters = annotationParameters
                            val attributes = AttributeFactory.create(usage, true, null, 2)
                            val valueMethods = ArrayList<ReflectMethod>()
                            val otherMethods = ArrayList<ReflectMethod>()
                            // Methods are split into those named AnnotationNames.VALUE and the
                            // rest, keeping their original order.
                            for (method in methods) {
                                if (method.name() == AnnotationNames.VALUE) {
                                    valueMethods.add(method)
                                    continue
                                }
                                otherMethods.add(method)
                            }
                            valueMethods.size
                            // Only the first value method is used, and it always becomes parameter
                            // 0.
                            val valueMethod = valueMethods.firstOrNull()
                            val typeResolver = context.typeResolver as TypeResolver
                            if (valueMethod != null) {
                                val returnType = valueMethod.returnType()
                                // An array return type supplies both the array type and its
                                // transformed element type; other types supply only the
                                // transformed type.
                                val types = if (returnType is ReflectArrayType) {
                                    val arrayType = typeResolver.arrayType(returnType, attributes, true)
                                    val elementType = typeResolver.transform(returnType.componentType, attributes)
                                    Pair(arrayType, elementType)
                                } else {
                                    val type = typeResolver.transform(returnType, attributes)
                                    Pair(type, null)
                                }
                                scope.addParameter(annotationParameters, descriptor, 0, valueMethod, types.first, types.second)
                            }
                            // The "value" parameter, when present, comes first.
                            val offset = if (valueMethod != null) 1 else 0
                            var index = 0
                            // The other methods follow at offset + index; with a value method and
                            // two others the indices are 0, 1, 2, and without one they are 0, 1.
                            for (method in otherMethods) {
                                scope.addParameter(
                                    annotationParameters,
                                    descriptor,
                                    index + offset,
                                    method,
                                    typeResolver.transform(method.returnType(), attributes),
                                    null,
                                )
                                index++
                            }
                        } else {
                            parameters = Collections.emptyList()
                        }
                        descriptor.setHasSynthesizedParameterNames(false)
                        var visibility = classDescriptor.visibility
                        if (visibility == PackageVisibilities.PACKAGE) {
                            visibility = PackageVisibilities.PROTECTED_AND_PACKAGE
                        }
                        descriptor.initializeParameters(parameters, visibility)
                        // Unlike the declared and record constructors, which set false, this
                        // constructor marks its parameter names stable.
                        descriptor.setHasStableParameterNames(true)
                        descriptor.setReturnType(classDescriptor.defaultType())
                    }
                    // listOfNotNull gives an empty list on the non-annotation path and a
                    // one-element list for an annotation.
                    descriptors = listOfNotNull(descriptor)
                }
                // The augmenter gets the final list, and toList returns it as a new list.
                return ownerComponents.constructorAugmenter.augment(ownerContext, descriptors).toList()
            }
            6 -> {
                val context = (firstArg as PackageScopeOwner).context
                // Wraps the reflected annotation in a descriptor bound to the package scope
                // owner's context.
                return AnnotationDescriptorImpl(context, secondArg as ReflectAnnotation)
            }
            7 -> {
                val classFinder = ((firstArg as ResolverContext).components as JavaComponents).classFinder
                val fqName = (secondArg as JavaPackageFragment).javaPackage.fqName
                // Looks up the package by its fully qualified name through the context's class
                // finder.
                return classFinder.findPackage(fqName)
            }
            8 -> {
                val items = (firstArg as ValueProvider).value as VisibleItems
                val scope = secondArg as ListScope
                // The visible range is read from the list state's derived value when the provider
                // is built, and is held with the items in a RangeHolder.
                val range = (scope.state.visibleRange as DerivedValue).value as IntRange
                return ListItemProvider(scope, items, RangeHolder(range, items))
            }
            9 -> {
                // The factory runs on every invoke; nothing here caches its result before it is
                // substituted.
                val value = ((secondArg as DeferredValue).factory as Function0<*>).invoke() as Substitutable
                return (firstArg as Substitutor).substituteIn(value)
            }
            10 -> {
                (firstArg as ValueSlot).current = secondArg as SlotValue
                return Unit
            }
            11 -> {
                // Missing supertypes give an empty list; otherwise each one is substituted with
                // secondArg.
                val supertypes = ((firstArg as SupertypeHolder).lazySupertypes as Lazy<*>).value as List<*>?
                return (supertypes ?: emptyList<Any?>()).map {
                    (it as SimpleTypeModel).substitute(secondArg as Substitutor)
                }
            }
            12 -> {
                (firstArg as NodeCoordinator).performDraw(secondArg as DrawCanvas)
                return Unit
            }
            13 -> {
                // Builds a serial descriptor named by firstArg with no type parameter elements,
                // filling it through the builder lambda.
                return SharedUtils.buildDescriptor(
                    firstArg as String,
                    ElementKind.INSTANCE,
                    arrayOf<SerialElement>(),
                    ElementBuilderLambda(secondArg as ElementBuilder, 1),
                )
            }
            14 -> {
                val task = BlockingTask(secondArg as TaskInput, null)
                // Runs a BlockingTask for secondArg in AppScope with firstArg's coroutine context
                // and returns the launch result's value.
                return CoroutineLauncher.launchWith(AppScope.INSTANCE, firstArg as CoroutineContext, false, task, 2).value
            }
            15 -> {
                val context = firstArg as Context
                val name = (secondArg as PreferenceStoreSpec).name
                // For a store named "settings" this resolves to
                // filesDir/datastore/settings.preferences_pb under the application context.
                val fileName = "$name.preferences_pb"
                val filesDir = context.applicationContext.filesDir
                return File(filesDir, StringUtils.concat("datastore/", fileName))
            }
            16 -> {
                val set = firstArg as IdentitySet
                val values = set.values
                val size = set.size
                // Only the first size entries are recorded; any slots of values beyond size are
                // ignored.
                for (i in 0 until size) {
                    (secondArg as CompositionObserver).recordValue(values[i] as Any)
                }
                return Unit
            }
            17 -> {
                val registry = firstArg as HandlerRegistry
                val handlers = registry.handlers
                val binding = secondArg as Binding?
                if (handlers[(binding?.target as TargetInfo?)?.key] == null) {
                    registry.handlers.put((binding!!.target as TargetInfo).key, registry.createHandler(binding))
                }
                return Unit
            }
            18 -> {
                // Returns whatever the holder's lookup finds for the name in secondArg.
                return (firstArg as LookupHolder).lookup.find(secondArg as String)
            }
            19 -> {
                // Same shape as branch 13, but with EntryKind and an entry builder.
                return SharedUtils.buildDescriptor(
                    firstArg as String,
                    EntryKind.INSTANCE,
                    arrayOf<SerialElement>(),
                    EntryBuilderLambda(secondArg as EntryBuilder, 1),
                )
            }
            20 -> {
                val slot = firstArg as LazyHandlerSlot
                // The handler is created at most once; later calls with a handler already set do
                // nothing.
                if (slot.handler == null) {
                    slot.handler = slot.createHandler(secondArg as Binding)
                }
                return Unit
            }
            21 -> {
                val tracker = secondArg as SelectionTracker
                val item = firstArg as SelectableItem
                // Acts only when the item is not the tracker's selected item. It removes listeners
                // matching the item and cancels any pending subscription through its source.
                if (item != tracker.selected) {
                    ListOps.removeWhere(tracker.listeners, ItemMatcher(item, 1))
                    val subscription = tracker.pending
                    if (subscription != null) {
                        val source = subscription.source
                        if (source != null) {
                            source.cancel(subscription, null)
                        }
                    }
                }
                return Unit
            }
            22 -> {
                val sender = firstArg as PushTokenSender
                val api = sender.api
                val id = sender.idProvider.id
                val settings = sender.settings
                // Registers the device with the provider's id, the site id widened to Long and the
                // widget id; the else branch does the same for a PushTokenUpdater.
                return api.registerDevice(id, settings.siteId().toLong(), settings.widgetId(), secondArg as Device)
            }
            23 -> {
                // Same result as the secondary constructor's case.
                return AnchoredElement(AnchorPosition.Center, firstArg as AnchorContent, secondArg as Function1<*, *>)
            }
            24 -> {
                // Only the high 32 bits of this packed size are used, as the allowed horizontal
                // distance times two.
                val size = ((secondArg as SizeState).value as SizeValue).packed
                val controller = firstArg as SelectionController
                val dragPosition = controller.currentDragPosition()
                val offset: Long
                if (dragPosition != null) {
                    val layoutState = controller.layoutState
                    val text = if (layoutState != null) layoutState.textDelegate.text else null
                    if (text != null && text.plain.length != 0) {
                        // Every missing piece on the way here (drag position, layout state,
                        // non-empty text, dragging handle) gives UNSPECIFIED.
                        val handle = controller.draggingHandle.value as HandleKind?
                        if (handle != null) {
                            val textOffset = when (handle) {
                                HandleKind.Cursor, HandleKind.SelectionStart ->
                                    (controller.currentValue().selection shr 32).toInt()
                                HandleKind.SelectionEnd ->
                                    (controller.currentValue().selection and 0xffffffffL).toInt()
                            }
                            val currentState = controller.layoutState
                            val layoutResult = currentState?.layoutResult()
                            if (currentState != null && layoutResult != null) {
                                val latestState = controller.layoutState
                                val styled = if (latestState != null) latestState.textDelegate.text else null
                                if (styled != null) {
                                    // The handle's offset is mapped into transformed text and
                                    // clamped to 0..length so lineForOffset gets a valid offset.
                                    val transformed = controller.offsetMapping.originalToTransformed(textOffset)
                                        .coerceIn(0, styled.plain.length)
                                    val x = OffsetValue.xOf(layoutResult.relativePosition(dragPosition.packed))
                                    val paragraph = layoutResult.paragraph
                                    val line = paragraph.lineForOffset(transformed)
                                    val left = paragraph.lineLeft(line)
                                    val right = paragraph.lineRight(line)
                                    // Line edges are ordered with min and max so right-to-left
                                    // lines clamp correctly.
                                    val clampedX = x.coerceIn(min(left, right), max(left, right))
                                    // Too far from the line horizontally: no magnifier position.
                                    if (abs(x - clampedX) > (size shr 32).toInt() / 2) {
                                        offset = OffsetValue.UNSPECIFIED
                                    } else {
                                        val top = paragraph.lineTop(line)
                                        // The y value is the vertical middle of the line; top 20
                                        // and bottom 40 give 30.
                                        offset = SharedUtils.packOffset(clampedX, (paragraph.lineBottom(line) - top) / 2 + top)
                                    }
                                } else {
                                    offset = OffsetValue.UNSPECIFIED
                                }
                            } else {
                                offset = OffsetValue.UNSPECIFIED
                            }
                        } else {
                            offset = OffsetValue.UNSPECIFIED
                        }
                    } else {
                        offset = OffsetValue.UNSPECIFIED
                    }
                } else {
                    offset = OffsetValue.UNSPECIFIED
                }
                return OffsetValue(offset)
            }
            25 -> {
                val constructor = firstArg as AliasConstructor
                val storage = constructor.storage
                val underlying = secondArg as CallableMember
                val annotations = (underlying as AnnotatedBase).annotations
                val underlyingConstructor = underlying as ConstructorDescriptorBase
                val kind = underlyingConstructor.kind()
                val alias = constructor.alias
                val source = alias.source()
                val copy: ConstructorDescriptorBase =
                    AliasConstructor(storage, constructor.alias, underlying, constructor, annotations, kind, source)
                // An alias without a class descriptor has no expanded type to substitute, so the
                // branch returns null.
                val substitutor = if (alias.classDescriptor() == null) {
                    null
                } else {
                    TypeSubstitutorImpl.create(alias.expandedType())
                }
                if (substitutor != null) {
                    // The underlying dispatch receiver is substituted through the expanded type;
                    // with no receiver it stays null.
                    val receiver = underlyingConstructor.dispatchReceiver?.substitute(substitutor)
                    // Uses the alias type parameters, the given constructor's value parameters and
                    // return type, FINAL modality and the alias visibility.
                    copy.initialize(
                        null,
                        receiver,
                        alias.aliasTypeParameters(),
                        constructor.valueParameters(),
                        constructor.returnType,
                        ModalityKind.FINAL,
                        alias.aliasVisibility,
                    )
                    return copy
                }
                return null
            }
            26 -> {
                val ref = (firstArg as LazyLookup).holder as ClassDataRef
                // Loads the member for the proto entry, resolving names through the referenced
                // class data's name table.
                return (ref.context as DeserializationScope).memberLoader
                    .loadMember(secondArg as ProtoEntry, ref.nameResolver as NameTable)
            }
            else -> {
                // Same registration as branch 22, but for a PushTokenUpdater.
                val updater = firstArg as PushTokenUpdater
                val api = updater.api
                val id = updater.idProvider.id
                val settings = updater.settings
                return api.registerDevice(id, settings.siteId().toLong(), settings.widgetId(), secondArg as Device)
            }
        }
    }
}
