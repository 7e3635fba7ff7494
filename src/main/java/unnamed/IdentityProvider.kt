/*
 * An interface with no members, so any class can implement it.
 */
package unnamed

interface IdentityProvider
