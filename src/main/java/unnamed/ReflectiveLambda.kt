/*
 * Computes one of three reflected views of a class, chosen by mode: enum constant fields keyed by
 * name, nested class names, or declared plus extra names.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ReflectiveLambda(
    val owner: ReflectClassScope,
    val mode: Int,
) : Lambda<Any?>(0), () -> Any? {

    public override operator fun invoke(): Any? = when (mode) {
        0 -> {
            owner.javaClassModel.fields()
                .filter { it.member.isEnumConstant }
                .associateBy { it.name() }
        }
        1 -> {
            // toSet keeps first-seen order while dropping duplicate names.
            owner.javaClassModel.klass.declaredClasses
                .asSequence()
                .filterNot(DeclaredClassFilter)
                .mapNotNull(DeclaredClassName)
                .toList()
                .toSet()
        }
        else -> {
            owner.declaredNames() + owner.extraNames()
        }
    }
}
