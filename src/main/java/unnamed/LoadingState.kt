/*
 * An empty interface that declares nothing, so it is only a type to implement.
 */
package unnamed

interface LoadingState
