package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel of the story pager: tracks the current story, the item shown within it
 * and the auto-advance timer.
 */
class StoryPagerViewModel(
    private val shownStoriesUseCase: ShownStoriesUseCase
) : ViewModelBase(), ThemeProvider {

    // Progress animation and auto-advance state
    private val storyList = MutableStateFlow<List<Story>>(emptyList())
    val storyListFlow: StateFlow<List<Story>> = storyList

    internal val currentStory = MutableStateFlow<Story?>(null)
    private val currentIndex = MutableStateFlow(0)
    val currentIndexFlow = currentIndex.asStateFlow()
    private val currentItem = MutableStateFlow<StoryItem?>(null)
    /**
     * Flow of the currently visible story item, null if none is selected.
     */
    val mappedCurrentStoryFlow = currentItem.map { it }

    private val progressIndex = MutableStateFlow(0)
    val progressIndexFlow = progressIndex.asStateFlow()

    private val tickEvents = MutableSharedFlow<Unit>()
    /** Timer ticks that drive the pager. */
    val tickFlow = tickEvents.asSharedFlow()
    private val progressValue = MutableStateFlow(0f)
    val progressValueFlow = progressValue.asStateFlow()
    private val progressEvents = MutableSharedFlow<Float>()
    /** Progress increments of the current item, one per tick interval. */
    val progressFlow = progressEvents.asSharedFlow()
    private val isLoading = MutableStateFlow(false)

    private var timerJob: Job? = null
    /** Delay in milliseconds before auto-advancing to next item. */
    val autoAdvanceDelayMillis = 5_000
    /** Interval in milliseconds between progress ticks. */
    val tickIntervalMillis = 10L

    fun restartStories() {
        val items = storyList.value
        val index = items.indexOf(currentStory.value)
        // Steps back one story unless the current story is the first; a current story not in the
        // list gives index -1, so it does not step back.
        if (index > 0) moveIndex(-1)
        updateCurrentStory(false)
        // Only one timer may run; the old job is cancelled before a new one replaces it.
        timerJob?.cancel()
        timerJob = scope().launch {
            // Ticks per auto-advance: 5000 / 10 = 500, so each progress event carries 1/500 of the
            // bar.
            val autoAdvanceTicks = autoAdvanceDelayMillis / tickIntervalMillis.toInt()
            while (true) {
                tickEvents.emit(Unit)
                for (i in 0 until autoAdvanceTicks) {
                    progressEvents.emit(1f / autoAdvanceTicks)
                    delay(tickIntervalMillis)
                }
                onTimerTick()
            }
        }
        isLoading.value = false
    }

    fun updateCurrentStory(isLastItem: Boolean) {
        val item = currentStory.value
        val rawIndex = item?.itemIndex ?: 0
        // determine the index within the story's item list to set as progress,
        // starting over once the last item was reached
        val index = if (isLastItem) {
            // Wraps to item 0 only when the story's saved item index is already its last index.
            if (currentStory.value?.items?.lastIndex == currentStory.value?.itemIndex) 0
            else rawIndex
        } else rawIndex
        progressIndex.value = index
        val currentListItem = currentStory.value?.items
            ?.getOrNull(progressIndexFlow.value)
        currentItem.value = currentListItem
        if (isAtLastItemOfCurrent()) {
            // Captured before launching so the use case gets the index at this moment, not a later
            // one.
            val currentDisplayIndex = currentIndexFlow.value
            scope().launch {
                shownStoriesUseCase(currentDisplayIndex)
            }
        }
    }

    fun onTimerTick() {
        // The empty launch for the last item of the last story does nothing.
        val atLastStory = isAtLastStory() && isAtLastItemOfCurrent()
        if (atLastStory) scope().launch { }
        // Cancelling here stops the loop that called this method, so the timer runs one cycle per
        // restart.
        timerJob?.cancel()
        scope().launch {
            tickEvents.emit(Unit)
        }
    }

    fun isAtLastStory(): Boolean = currentIndexFlow.value == storyListFlow.value.lastIndex

    fun isAtLastItemOfCurrent(): Boolean {
        val lastIndex = currentStory.value?.items?.lastIndex ?: return false
        return progressIndexFlow.value == lastIndex
    }

    /**
     * Move the current index by the given offset (can be negative).
     */
    fun moveIndex(index: Int) {
        currentIndex.update { it + index }
        // Throws if the offset moves the index outside the story list; the index is updated before
        // this lookup.
        val next = storyList.value[currentIndexFlow.value]
        currentStory.value = next
    }

    fun setCurrentItemIndex(index: Int) {
        val story = currentStory.value
        if (story != null) {
            val lastIndex = story.items.lastIndex
            // Clamped to the story's items, e.g. progress 2 plus 5 with four items gives 3; an
            // empty story has lastIndex -1 and coerceIn throws.
            val newIndex = (progressIndexFlow.value + index)
                .coerceIn(0, lastIndex)

            val updated = story.copy(isViewed = false, itemIndex = newIndex)
            currentStory.value = updated
            val newItems = storyList.value.toMutableList()
            // The updated story is written back at the current index so the list and current story
            // agree.
            newItems[currentIndex.value] = updated
            storyList.value = newItems
        }
    }
}
