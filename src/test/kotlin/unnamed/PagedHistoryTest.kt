/*
 * Drives the paging view model through a fake that serves pages from a map keyed by cursor and
 * records each cursor it is asked for. One test loads two pages and checks the appended items, the
 * page number and the end flag, then checks that a further load asks for nothing. The other checks
 * that a failed first page leaves an empty list and sends the error as an event.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PagedHistoryTest {
    /**
     * getValue throws for a cursor that is not in the map, so any unplanned request fails the
     * test.
     */
    private class Pager(private val pages: Map<String?, Result<Pagination>>) : PagedViewModel(), PagedListViewModel {
        val asked = ArrayList<String?>()

        override suspend fun loadPage(cursor: String?): Result<Pagination> {
            asked.add(cursor)
            return pages.getValue(cursor)
        }
    }

    @Test
    fun pagesAppendUntilTheCursorRunsOutAndARefreshStartsOver() = runBlocking {
        val pager = Pager(
            mapOf(
                null to Result.success(Pagination(listOf("a", "b"), 1, "next")),
                "next" to Result.success(Pagination(listOf("c"), 2, null)),
            )
        )
        pager.loadNextPage()
        pager.loadNextPage()
        assertEquals(listOf("a", "b", "c"), pager.items.value)
        assertEquals(2, pager.currentPage.value)
        assertFalse(pager.canLoadMore.value)
        // The last page had no next cursor, so nothing more is asked for.
        pager.loadNextPage()
        assertEquals(listOf(null, "next"), pager.asked)
        // Refresh loads from the null cursor again and replaces the appended items with that first
        // page.
        pager.refresh()
        assertEquals(listOf("a", "b"), pager.items.value)
    }

    @Test
    fun aFailedFirstPageShowsAnEmptyListAndReportsTheError() = runBlocking {
        val error = IllegalStateException("offline")
        val pager = Pager(mapOf(null to Result.failure(error)))
        pager.loadNextPage()
        assertEquals(emptyList<Any?>(), pager.items.value)
        assertEquals(error, pager.events.first())
    }
}
