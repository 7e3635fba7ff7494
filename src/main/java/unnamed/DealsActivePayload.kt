/*
 * A marker interface with no members; DealsActiveResponsePayload is one implementation.
 */
package unnamed

interface DealsActivePayload
