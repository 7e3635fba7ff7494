/*
 * An empty interface that declares nothing to implement.
 */
package unnamed

interface RepositoryLegacy
