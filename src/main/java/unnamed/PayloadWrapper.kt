/*
 * An empty interface that declares nothing.
 */
package unnamed

interface PayloadWrapper
