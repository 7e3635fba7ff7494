/*
 * Wraps a runtime annotation instance and exposes its element values through reflection, each
 * tagged with its element name. Equality and hashing follow the wrapped annotation, so wrappers of
 * equal annotations compare equal.
 */
package unnamed

class AnnotationInstance(val annotation: kotlin.Annotation) : BaseInterceptor() {
    fun getArguments(): ArrayList<Any> {
        val annotationType = this.annotation
        // The declared methods of the annotation's Java class are its elements.
        // Class.getDeclaredMethods returns them in no particular order, so the order of the
        // argument list is not fixed.
        val declaredMethods = FutureKt.toJavaClass(FutureKt.annotationClassOf(annotationType)).declaredMethods
        val arguments = ArrayList<Any>(declaredMethods.size)
        for (method in declaredMethods) {
            val result = method.invoke(annotationType)
            val name = Name.identifier(method.name)
            var annotationArgument: Any
            // The enum test runs first. Nested annotations, arrays and Class objects get their own
            // wrappers, and every other value falls through to ValueWrapper2.
            when {
                ReflectClassUtils.isEnumClass(result.javaClass) -> {
                    annotationArgument = EnumAttribute(name, result as Enum<*>)
                }
                result is kotlin.Annotation -> {
                    annotationArgument = NestedAnnotationArgument(name, result)
                }
                result is Array<*> -> {
                    annotationArgument = ArrayArgument(name, result)
                }
                result is Class<*> -> {
                    annotationArgument = ClassObjectArgument(name, result)
                }
                else -> {
                    annotationArgument = ValueWrapper2(name, result)
                }
            }
            arguments.add(annotationArgument)
        }
        return arguments
    }

    override fun equals(other: Any?): Boolean =
        other is AnnotationInstance && this.annotation == other.annotation

    override fun hashCode(): Int = this.annotation.hashCode()

    override fun toString(): String = "${AnnotationInstance::class.java.name}: $annotation"
}
