/*
 * Declares the four stateless ViewState objects; since the interface is sealed, a when over them
 * can be exhaustive.
 */
package unnamed

/** Where a paged or loaded view stands: not started, loading, showing content, or failed. */
sealed interface ViewState

object InitialViewState : ViewState

object LoadingViewState : ViewState

object ContentViewState : ViewState

object ErrorViewState : ViewState
