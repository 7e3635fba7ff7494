/*
 * Scrolls a story list to the pager's target index when the two differ, setting a refreshing flag
 * for the duration of the scroll.
 */
package unnamed

suspend fun refreshLoading(
    repo: FlowSource2,
    visibleIds: FlowTransform2,
    isRefreshing: FlowTransform2
) {
    val boxedOffset = repo.position.current as ScrollPosition
    val offsetValue = boxedOffset.currentIndex()
    val hidden = StoriesComposables.storyHeight
    if (offsetValue != (visibleIds.value as StoryPagerState).targetIndex) {
        isRefreshing.setValue(true)
        // The finally block clears the flag even if the scroll throws or is cancelled.
        try {
        val nextOffset = (visibleIds.value as StoryPagerState).targetIndex
        ScrollActions.scrollTo(repo, nextOffset)
        val visible = StoriesComposables.storyHeight
        } finally {
        isRefreshing.setValue(false)
        }
    }
}
