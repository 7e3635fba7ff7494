/*
 * An interface with no members to implement.
 */
package unnamed

interface PoolEntry
