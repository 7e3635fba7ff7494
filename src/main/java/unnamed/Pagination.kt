package unnamed

/** One loaded page: its items, its number and the cursor of the next page (null on the last). */
data class Pagination(
    val items: List<Any?>,
    val code: Int?,
    val name: String?,
)
