/*
 * A TypeDescriptor that carries only the descriptor of its element type.
 */
package unnamed

class ElementTypeDescriptor(@JvmField val elementType: TypeDescriptor) : TypeDescriptor()
