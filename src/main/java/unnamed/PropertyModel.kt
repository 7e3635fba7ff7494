/*
 * An abstract class without members; it gives subclasses only a common type.
 */
package unnamed

abstract class PropertyModel
