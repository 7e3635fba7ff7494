/*
 * Describes an annotation with a fixed qualified name. Its source and first argument are read once
 * at construction from an optional Java annotation. Its type is built on first access through the
 * storage manager's lazy value.
 */
package unnamed

/**
 * Annotation built from an optional Java annotation; its type is computed lazily.
 */
open class AnnotationDescriptorBase(
    c: ModuleContext,
    javaAnnotation: AnnotationInstance?,
    @JvmField val fqName: QualifiedName
) : TypeQualifier, AnnotationInfo {

    @JvmField
    val source: SourceRef = if (javaAnnotation == null) {
        // With no Java annotation there is no source element.
        SourceRef.NO_SOURCE
    } else {
        c.components.sourceElementFactory.source(javaAnnotation)
    }

    /**
     * Computed once, on first getType call, by an IndexedLambda given the context and this
     * descriptor.
     */
    private val simpleType: RefinedType by c.components.storageManager.createLazyValue(
        IndexedLambda(25, c, this)
    )

    @JvmField
    val javaClass: AnnotationArgument? = javaAnnotation?.let {
        // Null when there is no Java annotation; otherwise it is whatever
        // CollectionHelpers.firstOrNull returns for the argument list.
        CollectionHelpers.firstOrNull(it.getArguments()) as AnnotationArgument?
    }

    final override fun getSource(): SourceRef {
        return source
    }

    final override fun getType(): RefinedType {
        return simpleType
    }

    /**
     * Not final, so subclasses can supply real arguments; here it is always empty.
     */
    override fun getArguments(): Map<*, *> {
        return emptyMap<Any?, Any?>()
    }

    final override fun getFqName(): QualifiedName {
        return fqName
    }
}
