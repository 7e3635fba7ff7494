/*
 * A delegating type whose annotation replacements return itself when given the identical list
 * instance and otherwise wrap itself in an AnnotatedDelegate.
 */
package unnamed

abstract class DelegatingSimpleType2(private val delegate: BuiltInType) : DelegatingTypeBase() {
    override fun getDelegate() = delegate

    override fun replaceAnnotations(newAnnotations: AnnotationList) =
        if (newAnnotations === annotations) this
        else AnnotatedDelegate(this, newAnnotations)

    override fun replaceAnnotationsUnwrapped(newAnnotations: AnnotationList) =
        if (newAnnotations === annotations) this
        else AnnotatedDelegate(this, newAnnotations)

    /**
     * A nullability change is rebuilt from the delegate, so the current annotations are reapplied
     * to keep them.
     */
    override fun makeNullableAsSpecified(nullable: Boolean) =
        if (nullable == isMarkedNullable) this
        else delegate.makeNullableAsSpecified(nullable).replaceAnnotations(annotations)
}
