/*
 * An interface with no members; it is only a type.
 */
package unnamed

interface OwnerHolder
