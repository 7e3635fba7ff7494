/*
 * An empty interface with nothing to implement.
 */
package unnamed

interface PlatformBridge
