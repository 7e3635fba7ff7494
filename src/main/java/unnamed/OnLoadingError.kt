/*
 * Loading state that carries a list of integer error codes.
 */
package unnamed

internal data class OnLoadingError(
    val errors: ArrayList<Int>
) : LoadingState
