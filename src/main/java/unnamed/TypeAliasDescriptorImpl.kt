/*
 * Describes a deserialized type alias: its right-hand type as written, its full expansion, its
 * type parameters, a default type and constructors taken from the expanded class. Nearly every
 * member reads lateinit fields, so the object is unusable until initialize has run. substitute
 * builds a fresh instance and initializes it with substituted types. accept renders the alias as
 * source-like text into a StringBuilder.
 */
package unnamed

class TypeAliasDescriptorImpl(
    private val storageManager: StorageManager, containingDeclaration: DeclarationDescriptor,
    annotations: Annotations, name: Name, override val visibility: DescriptorVisibility,
    private val proto: TypeAliasProto, private val nameResolver: NameResolver,
    private val typeTable: TypeTable, private val versionRequirementTable: VersionRequirementTable,
    private val containerSource: ContainerSource?,
): AbstractTypeAliasDescriptor(containingDeclaration, annotations, name, SourceElement.NO_SOURCE),
   TypeAliasMarker, DeclaredTypeParametersOwner {
    private val typeConstructor = TypeAliasTypeConstructor(this)
    /**
     * This is the right-hand side as written. accept renders it after the equals sign, and
     * isRecursive searches it.
     */
    lateinit var underlyingType: SimpleType
        private set
    lateinit var expandedType: SimpleType
        private set
    private lateinit var declaredTypeParametersImpl: List<TypeParameterDescriptor>
    override val defaultType: SimpleType
        get() = defaultTypeImpl
    private lateinit var defaultTypeImpl: SimpleType
    private lateinit var allTypeParameters: List<TypeParameterDescriptor>
    private lateinit var constructors: List<TypeAliasConstructorDescriptorImpl>
    
    override val isExternal get() = false
    override val isActual get() = false
    override fun isInner() = false
    /**
     * This is null when the expanded type is an error type or its declaration is not a class.
     * initialize then uses an empty member scope and builds no constructors.
     */
    val classDescriptor: ClassDescriptor?
        get() = if (BetFilterUtils.isErrorType(expandedType)) null
            else expandedType.constructor.declarationDescriptor as? ClassDescriptor
    
    override fun getTypeTable(): TypeTable = throw NullPointerException()
    override fun getOriginal(): DeclarationDescriptor = this
    override fun getTypeConstructor(): TypeConstructorBase = typeConstructor
    override fun getClassifierOriginal(): ClassifierDescriptor = this
    override val declaredTypeParameters get() = declaredTypeParametersImpl
    override fun getContainerSource(): DeserializedContainerSource? = containerSource
    override fun getUnsubstitutedOriginal(): TypeAliasDescriptor = this
    override fun getNameResolver(): NameResolver = throw NullPointerException()
    override fun isRecursive(): Boolean =
        TypeRefinementUtils.hasRecursion(underlyingType, RecursionCheck(this, 1), null, null)
    override fun toString() = "typealias ${name.asString()}"
    
    /**
     * Writes the header, visibility, modifiers, keyword, name, type parameters, constraints and
     * underlying type, in that order, into the StringBuilder passed as data. The expanded type is
     * never shown, so an alias Foo<T> of List<T> ends with "typealias Foo<T> = List<T>".
     */
    override fun accept(visitor: ResultVisitor, data: Any?): Any = (data as StringBuilder).run {
        ((visitor as RenderingVisitor).renderer as DescriptorRendererImpl).run {
            renderClassifierHeader(data, this@TypeAliasDescriptorImpl, null)
            renderVisibility(visibility, data)
            renderModifiers(this@TypeAliasDescriptorImpl, data)
            append(renderKeyword("typealias")); append(" ")
            renderName(this@TypeAliasDescriptorImpl, data, true)
            renderTypeParameters(declaredTypeParameters, data, false)
            renderConstraints(this@TypeAliasDescriptorImpl, data)
            append(" = ").append(renderType(underlyingType))
        }
        Unit
    }
    
    /**
     * Must run before other members are read. The order of assignments matters: classDescriptor
     * reads expandedType, and the constructors' return types read defaultType, which is set just
     * above them.
     */
    fun initialize(declaredTypeParameters: List<TypeParameterDescriptor>, underlyingType: SimpleType, expandedType: SimpleType) {
        declaredTypeParametersImpl = declaredTypeParameters
        this.underlyingType = underlyingType; this.expandedType = expandedType
        allTypeParameters = UiHelpers.getAllTypeParameters(this)
        defaultTypeImpl = TypeRefinementUtils.makeDefaultType(this,
            classDescriptor.let { if (it == null) EmptySetHolder.EMPTY else it.unsubstitutedMemberScope }, RecursionCheck(this, 0))
        // Each constructor of the expanded class becomes a constructor of this type alias
        constructors = classDescriptor?.constructors?.mapNotNull { constructor ->
            val substitutor = classDescriptor?.let { TypeSubstitutor.create(expandedType) }
            // A constructor that fails substitution, or whose value parameters fail it, is dropped
            // by mapNotNull; it does not empty the whole list.
            if (substitutor == null) null else
                constructor.substitute(substitutor)?.let { substituted ->
                    val descriptor = TypeAliasConstructorDescriptorImpl(storageManager, this, substituted, null,
                        constructor.annotations, constructor.kind, source)
                    FunctionDescriptorImpl.getSubstitutedValueParameters(descriptor, constructor.valueParameters,
                        substitutor, false, false, null)?.let { valueParameters ->
                        val returnType = SpecialTypes.withAbbreviation(
                            FlexibleTypes.lowerIfFlexible((substituted as FunctionDescriptorImpl).unsubstitutedReturnType.unwrap()),
                            defaultType)
                        // Only constructors with a dispatch receiver get a receiver parameter,
                        // with its type substituted invariantly.
                        val receiver = constructor.dispatchReceiverParameter?.let {
                            DescriptorFactory.createReceiverParameter(descriptor,
                                substitutor.safeSubstitute(it.type, Variance.INVARIANT), AnnotationsEmpty.INSTANCE)
                        }
                        // Every constructor reuses the alias's declared type parameters, is final
                        // and takes the alias's visibility, not the class constructor's.
                        descriptor.initialize(receiver, null, this.declaredTypeParameters, valueParameters,
                            returnType, Modality.FINAL, visibility)
                        descriptor
                    }
                }
        } ?: emptyList()
    }
    
    override fun substitute(substitutor: TypeSubstitutor): TypeAliasDescriptor {
        // An empty substitution changes nothing, so the same instance is returned instead of a
        // copy.
        if (substitutor.substitution.isEmpty()) return this
        val result = TypeAliasDescriptorImpl(storageManager, containingDeclaration, annotations, name, visibility,
            proto, nameResolver, typeTable, versionRequirementTable, containerSource)
        // Declared type parameters pass through unchanged; only the underlying and expanded types
        // are substituted, and initialize rebuilds the default type and constructors from them.
        result.initialize(declaredTypeParameters,
            substitutor.safeSubstitute(underlyingType, Variance.INVARIANT).asSimpleType(),
            substitutor.safeSubstitute(expandedType, Variance.INVARIANT).asSimpleType())
        return result
    }
}
