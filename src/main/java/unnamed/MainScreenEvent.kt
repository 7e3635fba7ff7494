/*
 * An empty interface that declares nothing; it exists only as a type.
 */
package unnamed

interface MainScreenEvent
