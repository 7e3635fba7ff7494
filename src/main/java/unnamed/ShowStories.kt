package unnamed

/**
 * Event sent when a story block is shown. "from" is always the account activation screen. Both
 * interfaces return the same name and properties.
 */
data class ShowStories(
    val storyBlockName: String,
    val slidesCount: Int
) : BaseEvent(
    eventType = "$STORIES_EVENT_PREFIX - Show",
    eventProperties = mapOf(
        "stories_name" to ValueWrapper(storyBlockName),
        "stories_slides_total" to ValueWrapper(slidesCount),
        "from" to ValueWrapper("account_activation_screen")
    )
), ConfigSource, TaggedEntry {
    override fun getSourceName(): String = eventType

    override fun getProperties(): Map<String, ValueWrapper> = eventProperties

    override fun getLabel(): String = eventType

    override fun getAttributes(): Map<String, ValueWrapper> = eventProperties
}
