/*
 * Function reference to MemberDeserializer.loadProperty, giving its name, owning class and JVM
 * signature to reflection. invoke casts the first argument to the receiver and the second to
 * ProtoProperty, so arguments of other types throw ClassCastException. INSTANCE is a shared
 * reference with arity 2.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

class LoadPropertyFunctionReference(arity: Int) : FunctionReference(arity), (Any?, Any?) -> Any? {
    public override fun getName(): String = "loadProperty"
    public override fun getOwner(): KClassType = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    public override fun getSignature(): String =
            "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;"
    public override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as MemberDeserializer).loadProperty(p2 as ProtoProperty)

    companion object {
        @JvmField
        val INSTANCE = LoadPropertyFunctionReference(2)
    }
}
