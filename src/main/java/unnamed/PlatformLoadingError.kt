/*
 * Wraps a list of arbitrary error objects as a platform LoadingError.
 */
package unnamed

data class PlatformLoadingError(val errors: ArrayList<Any>) : LoadingError
