/*
 * An empty interface without members; it only marks a type.
 */
package unnamed

interface Media
