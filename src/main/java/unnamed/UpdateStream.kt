/*
 * An empty interface, so any class can implement it with no members.
 */
package unnamed

interface UpdateStream
