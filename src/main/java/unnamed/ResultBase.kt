/*
 * Sealed root for results; direct subclasses must share this package and module.
 */
package unnamed

sealed class ResultBase<T, R>
