/*
 * Qualifier keyed by a class's full name. Two keys are equal when both are TypeKey and their names
 * match.
 */
package unnamed

import kotlin.reflect.KClass

class TypeKey(type: KClass<*>) : Qualifier {

    override val value: String = ClassNames.fullName(type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TypeKey
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "q:'$value'"
}
