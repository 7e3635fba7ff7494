/*
 * Event for showing a story block. It carries the block name, the slide total and a fixed source
 * screen, and each interface getter returns the label or the properties.
 */
package unnamed

data class ShowStories(
    val storyBlockName: String,
    val slidesCount: Int
) : BaseEvent(
    label = "${StoryNames.prefix} - Show",
    properties = mapOf(
        "stories_name" to JsonValue.ofString(storyBlockName),
        "stories_slides_total" to JsonValue.ofNumber(slidesCount),
        "from" to JsonValue.ofString("account_activation_screen")
    )
), ConfigSource, TaggedEntry {
    override fun getSourceName(): String = label

    override fun getProperties() = properties

    override fun getTitle(): String = label
}
