/*
 * Data holder carrying a single anchor of any type, which may be null.
 */
package unnamed

data class ShowContent(val anchor: Any?)
