package unnamed

/**
 * Emits the current story to the tick channel; does nothing when no story is set.
 */
suspend fun StoryPagerViewModel.emitCurrentValue() {
    val currentItem = currentStory.value
    if (currentItem != null) {
        tickChannel.emit(currentItem)
    }
}
