/*
 * Looks up class descriptors by wrapping each class id and request in a key and passing it to a
 * function built by the context's storage.
 */
package unnamed

class ClassResolver(val components: ResolverContext) {
    companion object {
        val KNOWN_PACKAGES = SetBuilders.single(ClassId.of(NameConstants.baseName.toSafe()))
    }

    private val resolver = components.storage.memoize(ResolverLambda(this, 14))

    /**
     * Returns null when the lookup yields no descriptor.
     */
    fun resolveClass(classId: ClassId, request: ClassInfo): ClassDescriptor? {
        return resolver.invoke(ClassLookupKey(classId, request))
    }
}
