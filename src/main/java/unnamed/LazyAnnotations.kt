/*
 * Annotation list whose contents are computed by compute only when first read, through a lazy
 * value from the storage manager. Find and contains use the shared default lookup helpers.
 */
package unnamed

open class LazyAnnotations(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>
) : AnnotationList {
    private val annotations: List<AnnotationDescriptor> by (storageManager as StorageManagerImpl).createLazyValue(compute)

    override fun isEmpty(): Boolean = annotations.isEmpty()

    final override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

    final override fun find(fqName: PackageName): AnnotationDescriptor? = findAnnotationDefault(this, fqName)

    final override fun contains(fqName: PackageName): Boolean = hasAnnotationDefault(this, fqName)
}
