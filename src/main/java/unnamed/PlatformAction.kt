/*
 * An interface with no members; it only marks a type.
 */
package unnamed

interface PlatformAction
