/*
 * Sets a static field by reflection from the first call argument once checkArguments passes, then
 * returns Unit.
 */
package unnamed

import java.lang.reflect.Field

internal class StaticFieldSetter(field: Field, z: Boolean, z2: Boolean) : FieldSetterBase(field, z, z2), ArgumentCaller {
    @Throws(IllegalAccessException::class)
    override fun call(args: Array<Any>): Any {
        checkArguments(args)
        (member as Field).set(null, args.firstArgument())
        return Unit
    }
}
