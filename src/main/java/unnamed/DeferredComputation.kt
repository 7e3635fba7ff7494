/*
 * Zero-argument function whose result depends on kind: kind 0 returns the owner's descriptor text,
 * and kind 1 resolves every Java type parameter of the owner's class.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DeferredComputation(val owner: ClassHolder, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> DescriptorHelpers.describe(owner)
        // Keeps the declared order; one unresolved parameter aborts the whole list with
        // AssertionError.
        1 -> {
            owner.javaClassModel
                .typeParameters
                .map { typeParameter ->
                    (owner.resolutionContext.typeParameterResolver as TypeParameterLookup).resolve(typeParameter)
                        ?: throw AssertionError("Parameter $typeParameter surely belongs to class ${owner.javaClassModel}, so it must be resolved")
                }
        }
        else -> {
            val classId = ClassIdMapper.classIdOf(owner)
            if (classId != null) {
                (owner.parentContext.components as JavaResolverComponents).classLookup
            }
            null
        }
    }
}
