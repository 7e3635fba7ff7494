/*
 * Declares an empty marker interface with nothing to implement.
 */
package unnamed

interface IndexedAccess
