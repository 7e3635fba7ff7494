/*
 * An empty interface that exists only as a type to implement.
 */
package unnamed

interface MessageCarrier
