/*
 * Builds a field's type name from its getter name, then "()", then the descriptor of the field's
 * type.
 */
package unnamed

import java.lang.reflect.Field

class FieldDescriptor(val field: Field) : AppUtils() {
    override fun getTypeName(): String {
        val name = field.name
        return PropertyAccessorNames.getterName(name) + "()" + ClassDescriptors.descriptorOf(field.type)
    }
}
