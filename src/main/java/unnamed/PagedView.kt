/*
 * Contract for a paged view: a next-page flag, refresh, next-page loading, state and clearing.
 */
package unnamed

interface PagedView {
    fun setHasNextPage(hasNextPage: Boolean)
    fun refresh()
    fun loadNextPage()
    fun getState(): ViewState
    fun clear()
}
