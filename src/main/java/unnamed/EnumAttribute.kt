/*
 * Attribute that ties a type name to one constant of enum T.
 */
package unnamed

class EnumAttribute<T : Enum<T>>(type: ClassName, val value: T) : MemberAttr2(type), PropertyMarker
