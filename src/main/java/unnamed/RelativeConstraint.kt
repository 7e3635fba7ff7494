/*
 * Holds a single layout reference, relativeTo, and adds nothing else to its base class.
 */
package unnamed

class RelativeConstraint(@JvmField val relativeTo: LayoutReference) : OptionsExtensionsKt()
