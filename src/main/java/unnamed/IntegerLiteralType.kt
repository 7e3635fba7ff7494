/*
 * Models a non-denotable type constructor with no parameters and no declaration descriptor, built
 * from a set of possible types that is used only in toString. Its supertypes are computed lazily
 * on the first getSupertypes call, and construction builds one simple type over an error scope.
 */
package unnamed

class IntegerLiteralType(
    private val possibleTypes: Set<KotlinType>
) : TypeConstructor {
    override fun getParameters(): List<TypeParameterDescriptor> {
        return emptyList()
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        throw NullPointerException()
    }

    val supertypesLazy = LazyFactory.create(
        {
            // Number-like literals get Comparable plus the type from numericValueType; otherwise
            // Any is the only supertype.
            if (isSignedOrUnsignedNumberType)
                listOf(builtIns.comparable.defaultType, numericValueType())
            else
                listOf(builtIns.anyType)
        }
    )

    override fun getSupertypes(): Collection<KotlinType> {
        return supertypesLazy.value
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor? {
        return null
    }

    override fun toString(): String {
        // For example, the possible types Int and Long print as IntegerLiteralType[Int,Long].
        return "IntegerLiteralType" + possibleTypes.joinToString(",", prefix = "[", postfix = "]", transform = { it.toString() })
    }

    init {
        // Builds a type for this constructor over an error scope; the result is not kept.
        TypeFactory.createSimpleType(
            AnnotationConstants.EMPTY,
            ErrorScopes.createErrorScope("Scope for integer literal type", true),
            this,
            emptyList(),
            false
        )
    }
}
