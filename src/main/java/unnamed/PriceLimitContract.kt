/*
 * An empty interface with no members at all.
 */
package unnamed

interface PriceLimitContract
