/*
 * Names a reflected type and recurses on array element types: int[][] comes out as "int[][]", and
 * String[] as "java.lang.String[]". Other types, such as parameterized ones, use their own
 * toString. TypeFormatter hands the same function on as a value, ready to use as a join transform.
 */
package unnamed

import java.lang.reflect.Type

/** A type's name as Java source writes it: a class by its name, an array as its element type and "[]". */
fun typeToString(type: Type): String =
    if (type is Class<*> && type.isArray) typeToString(type.componentType) + "[]"
    else if (type is Class<*>) type.name
    else type.toString()

/** typeToString as the transform that joins a type's arguments. */
object TypeFormatter {
    val instance: (Type) -> CharSequence = ::typeToString
}
