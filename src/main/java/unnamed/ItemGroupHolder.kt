package unnamed

/** The last page that PagedViewModel loaded: its items, the cursor it was loaded with and the page itself. */
class ItemGroupHolder(
    val items: List<Any?>,
    val cursor: String?,
    val pageSource: CapturedLambda,
)
