/*
 * Models a captured type built from a type projection. Built-ins come from the projection's type,
 * and supertypes come from a lazily computed value. Equality and hashing go by the root capture,
 * so captures that share a root act as one type.
 */
package unnamed

class CapturedType
(
    override val projection: TypeProjection,
    var computation: (() -> List<RefinedType>?)? = null,
    val rootCapture: CapturedType? = null,
    val typeParameter: TypeParameterDescriptor? = null,
) : TypeAttributes {
    override val annotations: ClassifierDescriptor? get() = null
    override val isDenotable: Boolean get() = false
    override val parameters: List<TypeParameterDescriptor> get() = emptyList<TypeParameterDescriptor>()

    override val builtInType: ModuleHolder
        get() {
            val type: RefinedType = projection.type
            return BuiltInsLookup.forType(type)
        }
    val supertypesLazy = LazyFactory.create(LazyMode.PUBLICATION, LambdaDispatcher2(this, 8))

    override val supertypes: Collection<RefinedType>
        get() {
            // A null lazy result becomes an empty list, so callers never see null supertypes.
            val value = supertypesLazy.value
            return value ?: emptyList<RefinedType>()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherClass = other?.javaClass
        if (CapturedType::class.java != otherClass) return false
        if (other == null) {
            throw NullPointerException("null cannot be cast to non-null type org.jetbrains.kotlin.types.checker.NewCapturedTypeConstructor")
        }
        val otherType = other as CapturedType
        val root = this.rootCapture
        val thisRoot = root ?: this
        val otherRoot = otherType.rootCapture
        // Each side falls back to itself when it has no root. Two captures made with rootCapture =
        // r are equal, while two captures with no root are equal only if they are the same
        // instance.
        return thisRoot === (otherRoot ?: otherType)
    }

    override fun hashCode(): Int {
        val root = rootCapture
        // Hashes by the root so that it agrees with equals; a capture with no root falls back to
        // identity hashing.
        return root?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String = "CapturedType(${this.projection})"
}
