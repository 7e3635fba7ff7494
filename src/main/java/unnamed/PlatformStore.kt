/*
 * An interface that declares no members.
 */
package unnamed

interface PlatformStore
