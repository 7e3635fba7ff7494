/*
 * loadPage suspends and returns a Result, so a page that fails to load arrives as a failure value.
 */
package unnamed

/** What a PagedViewModel loads its pages with: the page after the given cursor, or the first for null. */
interface PagedListViewModel {
    suspend fun loadPage(cursor: String?): Result<Pagination>
}
