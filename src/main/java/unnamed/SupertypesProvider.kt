/*
 * Lazily supplies data for the owner by kind: kind 0 collects with the all-kinds and accept-all
 * name filters, and other kinds return the supertypes of the owner's class type constructor.
 */
package unnamed

class SupertypesProvider(val owner: SupertypeScope, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val filter = KindFilter.everything
            val nameFilter = NameFilters.acceptAll
            owner.collect(filter, nameFilter)
        }
        else -> {
            val classDescriptor = owner.classDescriptor
            (classDescriptor.getTypeConstructor() as TypeConstructorBase as ResolvedTypeConstructor).getSupertypes()
        }
    }
}
