package unnamed

/**
 * A story of the stories viewer (StoryCoverFactory builds the fixed list): its cover, its pages,
 * whether it was seen, and the page that the pager shows.
 */
data class Story(
    val type: StoryType,
    val coverUrl: String,
    val items: List<StoryItem>,
    val isViewed: Boolean,
    val itemIndex: Int,
)

/** One page of a story: its kind and its image. */
data class StoryPage(val type: StoryPageType, val imageUrl: String)

/** The story pager calls a story's pages its items. */
typealias StoryItem = StoryPage
