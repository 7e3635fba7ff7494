/*
 * KotlinType whose real type is computed on first use through the storage manager's lazy value.
 * Each forwarded property triggers that computation. refine wraps the refinement in another lazy
 * instance, and unwrapped strips any chain of lazy wrappers.
 */
package unnamed

class LazyWrappedType(private val storageManager: StorageManager, computation: () -> KotlinType) : KotlinType() {
    private val computation = computation

    private val lazyValue = storageManager.createLazyValue(computation)

    override val constructor: StaticScope get() = delegate.constructor

    override val annotations: AnnotationList get() = delegate.annotations

    override val isError: Boolean get() = delegate.isError

    override val arguments: List<*> get() = delegate.arguments

    override val memberScope: TypeConstructor get() = delegate.memberScope

    override fun refine(kotlinTypeRefiner: TypeCaster): KotlinType {
        // The refined type is not computed here; it stays deferred until the new wrapper's
        // delegate is read.
        return LazyWrappedType(storageManager) { kotlinTypeRefiner.refineType(this) }
    }

    override val unwrapped: TypeRepresentation
        get() {
            var type: KotlinType = delegate

            // Skip over nested lazy wrappers down to the first concrete type
            while (type is LazyWrappedType) {
                type = type.delegate
            }

            return type as TypeRepresentation
        }

    val delegate: KotlinType
        get() = lazyValue() as KotlinType

    override fun toString(): String {
        // Avoids forcing the computation, which also keeps toString from re-entering a computation
        // that is already running.
        if (lazyValue.value == LazyValueState.NOT_COMPUTED || lazyValue.value == LazyValueState.COMPUTING) return "<Not computed yet>"
        return delegate.toString()
    }
}
