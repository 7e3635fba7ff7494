/*
 * Keeps the set of shown story ids under one DataStore preferences key, observed as a flow.
 */
package unnamed

class ShownStoriesStore(private val preferences: ResourceProvider) : ShownStoriesRepository {
    private val shownStories = (preferences as DataStorePreferences).observe(
        "SHOWN_STORIES",
        emptySet<String>(),
        ContainerSerializer(StringSerializer.INSTANCE, 2)
    )

    suspend fun markShown(storyId: String) {
        // Read-modify-write: takes the first value of the flow, adds the id and writes the set
        // back. A duplicate id leaves the set unchanged.
        val shown = SetOps.plus(CoroutineCalls.first(shownStories) as Set<*>, storyId)
        (preferences as DataStorePreferences).put(
            "SHOWN_STORIES",
            shown,
            ContainerSerializer(StringSerializer.INSTANCE, 2)
        )
    }
}
