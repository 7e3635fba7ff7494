/*
 * Annotation descriptor whose map of value arguments is built lazily through the resolver's
 * storage manager. It is read back through a reflected property entry kept in the companion.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

class LazyAnnotationDescriptor(annotation: JavaAnnotation, c: ModuleContext) : AnnotationDescriptorBase(c, annotation, KnownAnnotationNames.defaultName) {

    // The argument map is computed on first access
    @JvmField
    val allValueArgumentsLazy = (c.components as JavaResolverComponents).storageManager.createLazyValue(LambdaDispatcher3(this, 14))

    override fun getAllValueArguments(): Map<*, *> {
        // Reads the lazy value through propertyDelegates[0], the handle for the allValueArguments
        // property, and casts the result to a map.
        return AndroidResourceUtils.invokeWith(allValueArgumentsLazy, propertyDelegates[0]) as Map<*, *>
    }

    companion object {
        @JvmField
        val propertyDelegates: Array<PropertyDelegate> = arrayOf(
            Reflection.property1(PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyAnnotationDescriptor::class.java), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))
        )
    }
}
