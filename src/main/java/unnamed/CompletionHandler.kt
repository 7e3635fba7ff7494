/*
 * Routes a one-argument callback to one of 29 unrelated branches, picked by a fixed integer, so
 * one class can stand in for many small lambdas. Each instance holds a context object and an
 * actionId. invoke switches on actionId, casts context and the argument to the types that branch
 * expects, and runs the branch. The branches cover reflective annotation loading, class and
 * package deserialization, overscroll and border drawing, fragment removal, coroutine and deferred
 * completion, colour conversion and several configuration setters. No state is kept between calls
 * beyond what context holds, and a context of the wrong type for the chosen branch fails with
 * ClassCastException at its cast.
 */
package unnamed

import androidx.fragment.app.FragmentContainerView
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.Lambda

/**
 * The class extends Lambda with arity 1 and also implements the function type, so it can be passed
 * wherever an (Any?) -> Any? is expected. actionId values 0 to 28 each pick a branch, and any
 * other value, negatives included, reaches the else branch.
 */
class CompletionHandler(@JvmField val context: Any?, @JvmField val actionId: Int): Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Branches that return Unit act only through side effects, while the rest produce a value
        // for the caller: a container, fragment, descriptor, type, size, colour or Boolean.
        when (actionId)
        {
            // Builds an AnnotationsContainer for a class by walking its declared methods,
            // constructors and fields with Java reflection. typesInfo and signatureToName start
            // empty and are handed to the MemberAnnotationVisitor, and the returned container
            // wraps those same two maps once every member has been visited.
            0 -> {
                val it: KotlinClassSource = p1 as KotlinClassSource
                // This local context shadows the class field, so inside this branch context means
                // the loader.
                val context: AnnotationLoader = this.context as AnnotationLoader
                val typesInfo: HashMap<MemberSignature, MutableList<Any>> = HashMap()
                val signatureToName: HashMap<MemberSignature, Any> = HashMap()
                val v: MemberAnnotationVisitor = MemberAnnotationVisitor(context, typesInfo, signatureToName)
                val klass: Class<*> = it.klass
                for (method: Method in klass.declaredMethods) {
                    val name: SimpleName = SimpleName.identifier(method.getName())
                    // The descriptor is "(" followed by each parameter-type descriptor in order
                    // with no separator, then ")" and the return-type descriptor; for parameters A
                    // and B and return R it reads "(" + d(A) + d(B) + ")" + d(R).
                    val desc: String = method.parameterTypes.joinToString("", "(", ")") transform@{
                        return@transform ReflectDescriptors.descriptorOf(it)
                    } + ReflectDescriptors.descriptorOf(method.returnType)
                    // visitMethod returns a per-method visitor, and its annotation and
                    // parameter-annotation callbacks are all made before its visitEnd.
                    val fv: MethodAnnotationVisitor = v.visitMethod(name, desc)
                    for (annotation: Annotation in method.declaredAnnotations) {
                        val annotationClass: Class<*> = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(annotation))
                        // A null visitor means no argument processing for that annotation, so its
                        // values are skipped; otherwise processAnnotationArguments feeds the
                        // annotation's values into it.
                        val av: AnnotationArgumentVisitor? = fv.visitAnnotation(ReflectDescriptors.classIdOf(annotationClass), AnnotationSource(annotation))
                        if (av != null) {
                            AnnotationArguments.processAnnotationArguments(av, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations: Array<Array<Annotation>> = method.parameterAnnotations
                    // Method parameter indices are passed exactly as reflection reports them, with
                    // no shift, unlike the constructor loop below.
                    for (j: Int in parameterAnnotations.indices) {
                        for (it in parameterAnnotations[j]) {
                            val annotationClass: Class<*> = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(it))
                            val r: ClassIdentifier = ReflectDescriptors.classIdOf(annotationClass)
                            val argumentVisitor: AnnotationLoader? = fv.visitParameterAnnotation(j, r, AnnotationSource(it))
                            if (argumentVisitor != null) {
                                AnnotationArguments.processAnnotationArguments(argumentVisitor, it, annotationClass)
                            }
                        }
                    }
                    // visitEnd closes this method before the next member is visited, so per-method
                    // calls never interleave.
                    fv.visitEnd()
                }
                for (ctr: Constructor<*> in klass.declaredConstructors) {
                    // Constructors are keyed under the special INIT name, and their descriptor
                    // ends in ")V" because a JVM constructor returns void.
                    val name: SimpleName = SpecialNames.INIT
                    val desc: String = ctr.parameterTypes.joinToString("", "(", ")V") transform@{
                        return@transform ReflectDescriptors.descriptorOf(it)
                    }
                    val mv: MethodAnnotationVisitor = v.visitMethod(name, desc)
                    for (it in ctr.declaredAnnotations) {
                        val annotationClass: Class<*> = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(it))
                        val av: AnnotationArgumentVisitor? = mv.visitAnnotation(ReflectDescriptors.classIdOf(annotationClass), AnnotationSource(it))
                        if (av != null) {
                            AnnotationArguments.processAnnotationArguments(av, it, annotationClass)
                        }
                    }
                    val parameters: Array<Array<Annotation>> = ctr.parameterAnnotations
                    // When reflection reports no annotation arrays, the index arithmetic and inner
                    // loops are skipped entirely.
                    if (parameters.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations, so indices are shifted
                        val difference: Int = ctr.parameterTypes.size - parameters.size
                        // Example: a constructor with 3 parameter types but only 2 annotation
                        // arrays gives difference 1, so annotations at array index 0 are reported
                        // for parameter 1 and those at index 1 for parameter 2.
                        for (i: Int in parameters.indices) {
                            for (anno: Annotation in parameters[i]) {
                                val annotationClass: Class<*> = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(anno))
                                val r: ClassIdentifier = ReflectDescriptors.classIdOf(annotationClass)
                                val argumentVisitor: AnnotationLoader? = mv.visitParameterAnnotation(i + difference, r, AnnotationSource(anno))
                                if (argumentVisitor != null) {
                                    AnnotationArguments.processAnnotationArguments(argumentVisitor, anno, annotationClass)
                                }
                            }
                        }
                    }
                    mv.visitEnd()
                }
                for (field: Field in klass.declaredFields) {
                    // A field's signature is its name, "#", then its type descriptor; a field
                    // named count of type T becomes "count#" + d(T).
                    val sig: MemberSignature = MemberSignature(SimpleName.identifier(field.getName()).asString().plus("#").plus(ReflectDescriptors.descriptorOf(field.type)))
                    val list: ArrayList<Any> = ArrayList()
                    // Field annotations do not go through a per-member visitor; each one is loaded
                    // straight into list by AnnotationLoader.loadAnnotation, using the loader held
                    // by the visitor.
                    for (annotation: Annotation in field.declaredAnnotations) {
                        val annotationClass: Class<*> = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(annotation))
                        val r: ClassIdentifier = ReflectDescriptors.classIdOf(annotationClass)
                        val visit: AnnotationSource = AnnotationSource(annotation)
                        val argumentVisitor: AnnotationLoader? = AnnotationLoader.loadAnnotation(v.loader as AnnotationLoader, r, visit, list)
                        if (argumentVisitor != null) {
                            AnnotationArguments.processAnnotationArguments(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    // Only fields whose list ended up non-empty get an entry, so fields without
                    // annotations stay absent from fieldAnnotations instead of mapping to an empty
                    // list.
                    if (list.isNotEmpty()) {
                        (v.fieldAnnotations as HashMap<MemberSignature, Any>).put(sig, list)
                    }
                }
                return AnnotationsContainer(typesInfo, signatureToName)
            }

            1 -> {
                // Looks up the deserialized package fragment for a package name and initializes it
                // with the provider's components before returning it.
                val it: QualifiedName = p1 as QualifiedName
                val repl: PackageFragmentProvider = context as PackageFragmentProvider
                val f: DeserializedPackageFragment? = repl.findFragment(it)
                if (f != null) {
                    val components: DeserializationComponents? = repl.components
                    // If components was never set this throws instead of returning a fragment that
                    // has not been initialized.
                    if (components == null) {
                        throw UninitializedPropertyAccessException("lateinit property components has not been initialized")
                    } else {
                        f.initialize(components)
                        return f
                    }
                } else {
                    // An unknown package yields null, and components is not checked in that case.
                    return null
                }
            }

            2 -> {
                // The scope argument is only cast; the returned DisposeAction depends on context
                // alone.
                p1 as EffectScope
                val info: EffectOwner = context as EffectOwner
                return DisposeAction(info, 1)
            }

            3 -> {
                // Reacts to a new container size for the overscroll effects.
                val it: PackedIntSize = p1 as PackedIntSize
                val uvSize: Long = it.packedValue
                val oldRectLRTB: Long = GeometryUtils.toSize(uvSize)
                val newSearchRectLRTB: EdgeEffectOverscroll = context as EdgeEffectOverscroll
                // The comparison runs before containerSize is overwritten on the next line;
                // swapping these two steps would make them always compare equal, and the effects
                // would never be resized.
                val areEqual: Boolean = SizeUtils.sizesEqual(oldRectLRTB, newSearchRectLRTB.containerSize)
                newSearchRectLRTB.containerSize = GeometryUtils.toSize(uvSize)
                // An unchanged size skips resizing, invalidation and updateEffects, although
                // containerSize is still rewritten.
                if (!areEqual) {
                    // The packed Long holds width in its upper 32 bits and height in its lower 32;
                    // a value of (100 shl 32) or 50 gives w = 100 and h = 50.
                    val w: Int = (uvSize shr 32).toInt()
                    val h: Int = (uvSize and 4294967295L).toInt()
                    newSearchRectLRTB.topEffect.setSize(w, h)
                    newSearchRectLRTB.bottomEffect.setSize(w, h)
                    // Left and right effects, and their negation counterparts, take (h, w) while
                    // top and bottom take (w, h), so the side edges are sized with the two
                    // dimensions swapped.
                    newSearchRectLRTB.leftEffect.setSize(h, w)
                    newSearchRectLRTB.rightEffect.setSize(h, w)
                    newSearchRectLRTB.topEffectNegation.setSize(w, h)
                    newSearchRectLRTB.bottomEffectNegation.setSize(w, h)
                    newSearchRectLRTB.leftEffectNegation.setSize(h, w)
                    newSearchRectLRTB.rightEffectNegation.setSize(h, w)
                    // Invalidation happens only after all eight effects have their new size, and
                    // updateEffects follows it.
                    newSearchRectLRTB.invalidateOverscroll()
                    newSearchRectLRTB.updateEffects()
                }
                return Unit
            }

            4 -> {
                // Removes the fragment hosted in a container view, found by the view's id.
                val it: FragmentContainerView = p1 as FragmentContainerView
                val manager: FragmentStack? = context as FragmentStack?
                val f: HostedFragment? = manager?.findFragmentById(it.id)
                // Nothing happens when context is null, no fragment has that id, or the manager's
                // state is already saved; the !! is reached only when f is non-null, which
                // requires manager to be non-null.
                if (f != null && !manager!!.isStateSaved()) {
                    val transaction: FragmentTransactionRecord = FragmentTransactionRecord(manager)
                    transaction.remove(f)
                    // The record is built, given the remove and disallowAddToBackStack calls in
                    // that order, then executed through its own manager.
                    transaction.disallowAddToBackStack()
                    transaction.manager.execSingleAction(transaction, false)
                }
                return Unit
            }

            5 -> {
                (context as androidx.compose.ui.node.a).U(p1 as DrawingScope)
                return Unit
            }

            6 -> {
                // Looks up a size state keyed by the argument; a missing key yields
                // PackedIntSize(0L), a packed zero width and height.
                val state: ValueState? = (context as SizeStateHolder).sizeStates[p1] as ValueState?
                return PackedIntSize(
                 if (state != null) (state.getValue() as PackedIntSize).packedValue else 0L)
            }

            7 -> {
                val module: ModuleInfo = p1 as ModuleInfo
                // Returns the built-in array type whose element type is the string type supplied
                // by context, taken from the module's built-ins.
                val arrayType: SimpleKotlinType = module.builtIns().getArrayType((context as StringTypeProvider).stringType())
                return arrayType
            }

            8 -> {
                // Forwards the message unchanged to the handler's target.
                val it: HistoryMessage = p1 as HistoryMessage
                (context as HistoryMessageHandler).target.handleHistoryMessage(it)
                return Unit
            }

            9 -> {
                // A null throwable does nothing here; only a non-null one resumes the
                // continuation, wrapped as a failed result.
                val it: Throwable? = p1 as Throwable?
                if (it != null) {
                    (context as ContinuationCallback).continuation.resumeWith(ResultFailures.createFailure(it))
                }
                return Unit
            }

            10 -> {
                // Builds the border draw for a node: works out the stroke width in pixels, decides
                // between stroking and filling, then picks a drawing path by outline kind.
                val it: BorderDrawScope = p1 as BorderDrawScope
                val node: BorderNode = context as BorderNode
                // The width stays 1.0 when the border width equals zero dp, so a zero-width border
                // still draws a one-pixel line.
                var strokeWidthPx: Float = 1.0F
                val result: DrawOutcome
                // A negative pixel width, or a size whose smallest side is not above zero, draws
                // nothing through EmptyBorderDraw.
                if (it.getDensity() * node.borderWidth >= 0.0F && SizeUtils.minDimension(it.cacheParams.size()) > 0.0F) {
                    if (!DpUtils.equalsDp(node.borderWidth, 0.0F)) {
                        strokeWidthPx = Math.ceil((it.getDensity() * node.borderWidth).toDouble()).toFloat()
                    }
                    val minDimension: Float = SizeUtils.minDimension(it.cacheParams.size())
                    // The stroke is capped at half the smallest side, rounded up. Example: density
                    // 2 and borderWidth 1.5 give ceil(3.0) = 3; a 10 x 40 size caps at ceil(5) =
                    // 5, so strokeWidth = 3, halfStroke = 1.5, topLeft = (1.5, 1.5) and borderSize
                    // = 7 x 37.
                    val strokeWidth: Float = Math.min(strokeWidthPx, Math.ceil((minDimension / 2.0F).toDouble()).toFloat())
                    val halfStroke: Float = strokeWidth / 2.0F
                    val topLeft: Long = OffsetUtils.offset(halfStroke, halfStroke)
                    val borderSize: Long = Factories.sizeOf(
                        SizeUtils.width(it.cacheParams.size()) - strokeWidth,
                        SizeUtils.height(it.cacheParams.size()) - strokeWidth
                    )
                    // The stroke covers the whole shape, so it is drawn filled
                    val fillArea: Boolean = 2.0F * strokeWidth > SizeUtils.minDimension(it.cacheParams.size())
                    val outline: ShapeOutline = node.borderShape.createOutline(it.cacheParams.size(), it.cacheParams.getLayoutDirection(), it)
                    if (outline is RoundedOutline) {
                        val brush: PaintBrush = node.borderBrush
                        val roundRect: RoundedRectangle = outline.roundRect
                        // Rounded rectangles that RoundRectUtils.isSimple accepts are drawn
                        // directly, using the top-left corner radius as the single radius.
                        if (RoundRectUtils.isSimple(roundRect)) {
                            val stroke: StrokeStyle = StrokeStyle(strokeWidth, 0.0F, 0, 0, 30)
                            val cornerRadius: Long = roundRect.topLeftRadius
                            result = it.drawWith(RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                        } else {
                            // The cache is created once per node and kept, so the path object is
                            // reused across draws instead of being allocated each time.
                            if (node.borderCache == null) {
                                val cache: BorderCache = BorderCache()
                                cache.bitmap = null
                                cache.canvas = null
                                cache.canvasScope = null
                                cache.borderPath = null
                                node.borderCache = cache
                            }
                            val cache: BorderCache = node.borderCache!!
                            var borderPath: GraphicsPath? = cache.borderPath
                            if (borderPath == null) {
                                borderPath = PaintBrush.newPath()
                                cache.borderPath = borderPath
                            }
                            val path: PlatformPath = borderPath as PlatformPath
                            // The reset clears the previous draw's geometry before the outer
                            // rounded rectangle is added.
                            path.reset()
                            path.addRoundRect(roundRect)
                            // When the stroke does not cover the shape, an inner rounded rectangle
                            // offset by strokeWidth, with every corner radius shrunk by
                            // strokeWidth, is combined into path through path.op, and path is what
                            // gets drawn.
                            if (!fillArea) {
                                val innerPath: PlatformPath = PaintBrush.newPath()
                                val innerWidth: Float = roundRect.width() - strokeWidth
                                val innerHeight: Float = roundRect.height() - strokeWidth
                                val topLeftRadius: Long = GeometryUtils.shrinkCornerRadius(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius: Long = GeometryUtils.shrinkCornerRadius(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius: Long = GeometryUtils.shrinkCornerRadius(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius: Long = GeometryUtils.shrinkCornerRadius(strokeWidth, roundRect.bottomRightRadius)
                                // The radii are passed in the order top-left, top-right,
                                // bottom-right, bottom-left, which differs from the order the
                                // local variables were declared in.
                                innerPath.addRoundRect(RoundedRectangle(strokeWidth, strokeWidth, innerWidth, innerHeight,
                                    topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                                path.op(path, innerPath, 0)
                            }
                            result = it.drawWith(PathDraw(12, path, brush))
                        }
                    } else {
                        // Any outline that is neither a RoundedOutline nor a GenericOutline ends
                        // in UnmatchedBranchException.
                        if (outline !is GenericOutline) {
                            throw UnmatchedBranchException(0)
                        }
                        val brush: PaintBrush = node.borderBrush
                        // In fill mode the full size is covered from the zero offset with the fill
                        // style; otherwise the inset border rectangle is stroked.
                        val offset: Long = if (fillArea) PackedOffset.ZERO else topLeft
                        val size: Long = if (fillArea) it.cacheParams.size() else borderSize
                        val style: DrawStyle = if (fillArea) FillStyles.FILL else StrokeStyle(strokeWidth, 0.0F, 0, 0, 30)
                        result = it.drawWith(OutlineBorderDraw(brush, offset, size, style, 0))
                    }
                } else {
                    result = it.drawWith(EmptyBorderDraw.INSTANCE)
                }
                return result
            }

            11 -> {
                // Completes the deferred either way: a non-null throwable completes it
                // exceptionally, and null completes it with Unit.
                val it: Throwable? = p1 as Throwable?
                val ml: CompletionDeferred = context as CompletionDeferred
                if (it != null) {
                    ml.completeExceptionally(it)
                } else {
                    ml.complete(Unit)
                }
                return Unit
            }

            12 -> {
                p1 as DescriptorItem
                // Returns whether the fully qualified name of the context classifier is a key in
                // JvmTypeMappings.mappedNames; the argument only has to be a DescriptorItem.
                val jvmId = JvmTypeMappings.mappedNames
                val typeName = PaintBrush.fqNameOf(context as ClassifierEntry)
                return jvmId.containsKey(typeName)
            }

            13 -> {
                // Accepts a reflected method only if the member filter accepts it and it is not an
                // interface declaration of hashCode with no parameters, equals with one
                // java.lang.Object parameter, or toString with no parameters.
                val invocation: ReflectMethodMember = p1 as ReflectMethodMember
                val accepted: Boolean
                if (((context as ClassMemberIndex).memberFilter as (ReflectMethodMember) -> Boolean).invoke(invocation)) {
                    val isDefaultMethod: Boolean
                    val p: Class<*> = (invocation.member() as Method).declaringClass
                    // Methods declared by a class that is not an interface skip the name checks
                    // and pass whenever the filter passes.
                    if (!p.isInterface()) {
                        isDefaultMethod = false
                    } else {
                        val desc: SimpleName = invocation.name()
                        val name: String = desc.asString()
                        // The switch on the name's hash picks a branch quickly, and each branch
                        // re-checks the exact string because different names can share a hash.
                        when (name.hashCode()) {
                            147696667 -> {
                                if (name == "hashCode") {
                                    isDefaultMethod = invocation.valueParameters().isEmpty()
                                } else {
                                    isDefaultMethod = false
                                }
                            }

                            -1295482945 -> {
                                if (name == "equals") {
                                    // singleOrNull gives null for zero or several parameters, so
                                    // equals of any other arity is not excluded; only a parameter
                                    // whose classifier is the class java.lang.Object matches.
                                    val a: JavaType? = (CollectionUtils.singleOrNull(invocation.valueParameters()) as ValueParameter?)?.type
                                    val t: Classifier? = (a as? ClassifierType)?.classifier
                                    isDefaultMethod = t is JavaClass && t.fqName().asString() == "java.lang.Object"
                                } else {
                                    isDefaultMethod = false
                                }
                            }

                            -1776922004 -> {
                                if (name == "toString") {
                                    isDefaultMethod = invocation.valueParameters().isEmpty()
                                } else {
                                    isDefaultMethod = false
                                }
                            }

                            else -> {
                                isDefaultMethod = false
                            }
                        }
                    }
                    // isDefaultMethod marks the excluded names, so accepted is its negation; the
                    // name checks run only after the filter has passed.
                    accepted = !isDefaultMethod
                } else {
                    accepted = false
                }
                return accepted
            }

            14 -> {
                // Resolves a class descriptor for a class id, trying the component class factories
                // in order and returning the first non-null result.
                val state: ClassKey = p1 as ClassKey
                val deserializer: ClassDeserializer = context as ClassDeserializer
                val key: ClassIdentifier = state.classId
                val components: DeserializationComponents = deserializer.components
                for (provider: ClassFactory in components.classFactories) {
                    val value: ClassDescriptor? = provider.createClass(key)
                    if (value != null) {
                        return value
                    }
                }
                // Ids in IGNORED_CLASSES that no factory produced yield null and are never built
                // from class data.
                if (!ClassDeserializer.IGNORED_CLASSES.contains(key)) {
                    val pointer: ClassData? = state.classData
                    // Class data carried by the key takes precedence; the finder is asked only
                    // when the key has none, and null from both gives null.
                    val effective: ClassData? = pointer ?: components.classDataFinder.findClassData(key)
                    if (effective != null) {
                        val parent: ClassIdentifier? = key.outerClassId()
                        val metadataVersion: MetadataVersion = effective.metadataVersion
                        val nameResolver: NameResolver = effective.nameResolver
                        val classProto: ClassProto = effective.classProto
                        val deserializationContext: DeserializationContext
                        // A null outer class id marks a top-level class.
                        if (parent == null) {
                            val packageFqName: QualifiedName = key.packageFqName()
                            // Top-level class: pick the package fragment that declares it
                            val fragment: PackageFragmentDescriptor? = PackageFragmentProviders
                                .packageFragments(components.fragmentProvider, packageFqName)
                                .firstOrNull {
                                    // Fragments that are not DeserializedPackageFragment are
                                    // accepted as soon as they are reached, while deserialized
                                    // ones must list the short class name in a
                                    // DeserializedMemberScope; the first match wins, so fragment
                                    // order decides.
                                    if (it !is DeserializedPackageFragment) {
                                        true
                                    } else {
                                        val shortName: SimpleName = key.shortClassName()
                                        val scope = it.memberScope()
                                        scope is DeserializedMemberScope && scope.classNames().contains(shortName)
                                    }
                                }
                            if (fragment == null) {
                                return null
                            }
                            // Top-level classes get a new context built from the fragment, the
                            // class's own type table and version requirement table, and its
                            // metadata version.
                            deserializationContext = components.createContext(
                                fragment,
                                nameResolver,
                                TypeTable(classProto.typeTable),
                                Factories.versionRequirementTableOf(classProto.versionRequirementTable),
                                metadataVersion,
                                null
                            )
                        } else {
                            // A nested class first deserializes its outer class recursively, with
                            // no class data passed, and then reuses the outer class's
                            // deserialization context.
                            val effectiveParent = deserializer.deserializeClass(parent, null) as? DeserializedClassDescriptor
                            if (effectiveParent == null) {
                                return null
                            }
                            // A nested class that the outer class's member scope does not list is
                            // rejected with null, even though its class data was found.
                            if (!effectiveParent.memberScope().classNames().contains(key.shortClassName())) {
                                return null
                            }
                            deserializationContext = effectiveParent.deserializationContext
                        }
                        return DeserializedClassDescriptor(deserializationContext,
                            classProto, nameResolver, metadataVersion,
                            effective.sourceElement)
                    } else {
                        return null
                    }
                }
                return null
            }

            15 -> {
                val it: PackedOffset = p1 as PackedOffset
                val keepDensity: PressGestureNode = context as PressGestureNode
                // Clicks are ignored while disabled, and the press offset is never read.
                if (keepDensity.enabled) {
                    keepDensity.onClick.invoke()
                }
                return Unit
            }

            16 -> {
                val it: LabColor = p1 as LabColor
                // Clamps each Lab component before converting: lightness and alpha to 0..1, a and
                // b to -0.5..0.5. Example: (1.2, -0.7, 0.3, 1.5) becomes (1.0, -0.5, 0.3, 1.0),
                // which is then converted to the context's colour space and wrapped.
                return ColorValue(
                    ColorValue.convert(
                        ColorFactory.color(
                            it.lightness.coerceIn(0.0F, 1.0F),
                            it.aComponent.coerceIn(-0.5F, 0.5F),
                            it.bComponent.coerceIn(-0.5F, 0.5F),
                            it.alpha.coerceIn(0.0F, 1.0F),
                            ColorSpaceSet.LAB
                        ),
                        context as TargetColorSpace
                    )
                )
            }

            17 -> {
                val consents: TrackingConsents = p1 as TrackingConsents
                val p: AnalyticsConfig = context as AnalyticsConfig
                // A LinkedHashSet keeps insertion order, so options appear as sessions, app
                // lifecycles, deep links, then screen views, for whichever flags are set.
                val options: MutableSet<TrackingOption> = LinkedHashSet()
                if (consents.sessions) {
                    options.add(TrackingOption.SESSIONS)
                }
                if (consents.appLifecycles) {
                    options.add(TrackingOption.APP_LIFECYCLES)
                }
                if (consents.deepLinks) {
                    options.add(TrackingOption.DEEP_LINKS)
                }
                if (consents.screenViews) {
                    options.add(TrackingOption.SCREEN_VIEWS)
                }
                // The set replaces trackingOptions outright; with every flag false it becomes an
                // empty set rather than being left unchanged.
                p.trackingOptions = options
                return Unit
            }

            18 -> {
                val module: ModuleInfo = p1 as ModuleInfo
                // Returns the built-in primitive array type for the PrimitiveKind held in context.
                val arrayType: SimpleKotlinType = module.builtIns().getPrimitiveArrayKotlinType(context as PrimitiveKind)
                return arrayType
            }

            19 -> {
                val it: FailureEvent = p1 as FailureEvent
                val receiver: WorkerDispatcher = context as WorkerDispatcher
                // The failure is not handled inline; it is posted to the dispatcher's executor as
                // a DispatchTask, so it is handled on whatever thread that executor uses.
                receiver.executor().execute(DispatchTask(receiver, it, 0))
                return Unit
            }

            20 -> {
                val it: FailureEvent = p1 as FailureEvent
                val receiver: WorkerCoordinator = context as WorkerCoordinator
                // Same hand-off as the previous branch, but for a WorkerCoordinator and a
                // CoordinatorTask.
                receiver.executor().execute(CoordinatorTask(receiver, it, 0))
                return Unit
            }

            // The animated value is read on each call and applied as a Float, so the layer follows
            // the animation; the value must be a Number.
            21 -> {
                (p1 as LayerProperties).applyValue(((context as AnimatedValueHolder).animatedValue.getValue() as Number).toFloat())
                return Unit
            }

            22 -> {
                val it: Throwable? = p1 as Throwable?
                val y: ConnectionSession = context as ConnectionSession
                // A failure is posted to the status channel before the resource is closed.
                if (it != null) {
                    y.statusChannel.post(FailureSignal(it))
                }
                // The isInitialized check means a resource that was never created is not created
                // just to be closed.
                if (y.lazyResource.isInitialized()) {
                    (y.lazyResource.getValue() as ClosableResource).close()
                }
                return Unit
            }

            23 -> {
                // The element at that index is read from the context list and not used, and null
                // is returned; an index out of range makes get throw.
                val intValue: Int = (p1 as Number).toInt()
                (context as List<*>).get(intValue)
                return null
            }

            24 -> {
                val it: OptionsBuilder = p1 as OptionsBuilder
                // The options block is marked non-default before its access mode is set.
                it.isDefault = false
                val config: StorageConfig = context as StorageConfig
                val ordinal: Int = config.accessMode.ordinal
                // Access modes with ordinal 0 or 1 are replaced by WRITE_ONLY, and any later mode
                // is kept; ordinal 2, for example, passes through unchanged.
                val mode: AccessMode = if (ordinal != 0 && ordinal != 1) config.accessMode else AccessMode.WRITE_ONLY
                it.accessMode = mode
                return Unit
            }

            25 -> {
                // The frame callback is removed whether the throwable is null or not.
                val it: Throwable? = p1 as Throwable?
                FrameClock.choreographer.removeFrameCallback(context as FrameCallbackHandler)
                return Unit
            }

            26 -> {
                val it: ResponseValidatorConfig = p1 as ResponseValidatorConfig
                // expectSuccess is copied from the client settings, then one
                // ResponseValidatorBlock is appended to the existing validators rather than
                // replacing them.
                it.expectSuccess = (context as HttpClientSettings).expectSuccess
                val renderComponent: ResponseValidatorBlock = ResponseValidatorBlock(2, null)
                it.responseValidators.add(renderComponent)
                return Unit
            }

            27 -> {
                p1 as ClassIdentifier
                context as DeserializedPackageFragment
                // Returns NO_SOURCE for any class id; the two casts only check the argument and
                // context types.
                return SourceElement.NO_SOURCE
            }

            28 -> {
                // The IOException marks the write sink as having errors and is neither rethrown
                // nor stored.
                p1 as IOException
                ByteUtils.EMPTY_BYTE_ARRAY
                (context as CacheWriteSink).hasErrors = true
                return Unit
            }

            else -> {
                // Any actionId outside 0 to 28 lands here, expecting an IOException argument and a
                // CacheEntrySink context whose error flag it sets.
                p1 as IOException
                (context as CacheEntrySink).hasErrors = true
                return Unit
            }
        }
    }
}
