/*
 * An empty interface, usable only as a common type.
 */
package unnamed

interface ItemValue
