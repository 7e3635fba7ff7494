/*
 * Wraps a reflected constructor so it can be used as a member descriptor that also reports
 * classifier type parameters.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.lang.reflect.TypeVariable

class ConstructorMember(
    constructor: Constructor<*>,
) : MemberDescriptor(), ClassifierDescriptor {
    val constructor: Constructor<*>

    init {
        this.constructor = constructor
    }

    override val member: Member
        get() = constructor

    /**
     * Rebuilt on every read: each type variable the constructor declares is wrapped in order, and
     * a constructor with none yields an empty list.
     */
    override val typeParameters: ArrayList<TypeVariableWrapper>
        get() {
            val typeParameters = constructor.getTypeParameters()
            val list: ArrayList<TypeVariableWrapper> = ArrayList(typeParameters.size)
            for (variable: TypeVariable<*> in typeParameters) {
                list.add(TypeVariableWrapper(variable))
            }
            return list
        }
}
