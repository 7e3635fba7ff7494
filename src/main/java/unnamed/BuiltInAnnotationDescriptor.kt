/*
 * Annotation descriptor with a fixed qualified name and argument map and no source. Its type is
 * computed lazily on first request; under concurrent first access only one result is kept.
 */
package unnamed

internal class BuiltInAnnotationDescriptor(val builtIns: ModuleHolder, private val fqName: QualifiedName, private val allValueArguments: Map<*, *>) : AnnotationInfo {

    private val lazyType = lazy(LazyThreadSafetyMode.PUBLICATION, DispatchLambda(this, 11))

    override fun getAllValueArguments(): Map<*, *> = allValueArguments

    override fun getFqName(): QualifiedName = fqName

    override fun getSource(): SourceRef = SourceRef.NO_SOURCE

    override fun getType(): TypeRef = lazyType.value as TypeRef
}
