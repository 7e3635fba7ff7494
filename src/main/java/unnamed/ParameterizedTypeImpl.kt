/*
 * Implements ParameterizedType over a raw class, an optional owner and argument types copied into
 * an array at construction. Equality takes all three parts from the other ParameterizedType, so it
 * can equal implementations of other classes. The hash code combines the same three parts.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays

class ParameterizedTypeImpl(
    val rawClass: Class<*>,
    val owner: Type?,
    typeArguments: ArrayList<Type>,
) : ParameterizedType, Type {
    val arguments: Array<Type> =
        typeArguments.toTypedArray()

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && rawClass == other.rawType &&
            owner == other.ownerType &&
            Arrays.equals(arguments, other.actualTypeArguments)

    override fun getActualTypeArguments(): Array<Type> = arguments

    override fun getOwnerType(): Type? = owner

    override fun getRawType(): Type = rawClass

    /**
     * With an owner, the owner's string is followed by "$" and the raw class's simple name.
     * Without one, the raw type's string is used. The arguments are added as "<A, B>" through
     * TypeFormatter.instance only when there are any.
     */
    override fun getTypeName(): String {
        val StringBuilder = kotlin.text.StringBuilder()
        val rawType = rawClass
        val ownerType = owner
        if (ownerType != null) {
            StringBuilder.append(typeToString(ownerType))
            StringBuilder.append("$").append(rawType.simpleName)
        } else {
            StringBuilder.append(typeToString(rawType))
        }
        arguments
            .takeIf { it.isNotEmpty() }
            ?.joinTo(StringBuilder, ", ", "<", ">", -1, "...", TypeFormatter.instance)
        return StringBuilder.toString()
    }

    /**
     * A null owner contributes 0, so the result is rawClass hash xor argument hash.
     */
    override fun hashCode(): Int = (rawClass.hashCode()) xor (owner.hashCode()) xor Arrays.hashCode(arguments)

    override fun toString(): String = typeName
}
