/*
 * Declares ActionComponent, an interface that has no members of its own.
 */
package unnamed

interface ActionComponent
