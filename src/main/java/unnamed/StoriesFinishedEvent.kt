/*
 * Event named StoryNames.prefix plus "-finished", carrying the story block name and slide count as
 * JSON properties under stories_name and stories_slides_total.
 */
package unnamed

class StoriesFinishedEvent(
    val storyBlockName: String,
    val slidesCount: Int,
) : BaseEvent(
    "${StoryNames.prefix}-finished",
    mapOf(
    "stories_name" to JsonValue.ofString(storyBlockName),
    "stories_slides_total" to JsonValue.ofNumber(slidesCount),
)
), ConfigSource, TaggedEntry {
    override fun getProperties() = properties

    /**
     * Source name and title both return the same label value.
     */
    override fun getSourceName(): String = label

    override fun getTitle(): String = label

    /**
     * Equality and hash use both constructor values, with hash 31 * storyBlockName.hashCode() +
     * slidesCount; equal names with 5 and 6 slides are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoriesFinishedEvent) return false

        if (storyBlockName != other.storyBlockName) return false
        if (slidesCount != other.slidesCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storyBlockName.hashCode()
        result = 31 * result + slidesCount
        return result
    }

    override fun toString(): String {
        return "StoriesFinished(storyBlockName=$storyBlockName, slidesCount=$slidesCount)"
    }
}
