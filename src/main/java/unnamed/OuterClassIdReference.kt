/*
 * Function reference to ClassId.getOuterClassId. Owner, name and JVM signature describe the target
 * for reflection, and invoke returns the argument's outer class id, which may be null.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

class OuterClassIdReference(arity: Int) : FunctionReference(arity), Function1<ClassId, ClassId?> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClassId::class.java)
    }

    override fun getName(): String {
        return "getOuterClassId"
    }

    override fun getSignature(): String {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"
    }

    override fun invoke(p1: ClassId): ClassId? {
        return p1.getOuterClassId()
    }

    companion object {
        /**
         * This single shared instance has arity 1.
         */
        @JvmField
        val INSTANCE = OuterClassIdReference(1)
    }
}
