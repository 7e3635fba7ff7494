/*
 * An empty interface that only names a type.
 */
package unnamed

interface PluggableBehavior
