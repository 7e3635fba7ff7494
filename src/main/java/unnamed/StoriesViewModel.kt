/*
 * View model for a stories viewer. It exposes the StoriesManagerImpl flows as one uiState,
 * navigates back whenever the current story becomes null, and tracks one screen event at creation.
 * It translates actions into manager calls. Moving to another story or sub-story repeats one
 * sequence: move, stop progress, cancel the old timer job, start a new timer in the manager's
 * scope, then clear the interaction flag.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StoriesViewModel(
    val storiesManager: StoriesManager,
    val navigation: Navigation,
    val eventsUseCase: EventsUseCase
) : BaseStoriesViewModel() {
    /**
     * Set by pause and cleared by resumeInteraction; nothing else here reads it.
     */
    var paused = false

    val uiState: StateFlow<StoriesUiState>

    init {
        val manager = storiesManager as StoriesManagerImpl
        // The five manager flows fill StoriesUiState in constructor order; until first subscribed,
        // readers get an empty list at index 0 with zero progress.
        uiState =
            combine(
                manager.stories,
                manager.storyIndex,
                manager.subStoryContent,
                manager.subStoryIndex,
                manager.subStoryProgress,
                ::StoriesUiState
            ).stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                StoriesUiState(emptyList(), 0, null, 0, 0.0f)
            )
        viewModelScope.launch {
            // Collected for the life of viewModelScope, so every null emission, not just the
            // first, triggers a back navigation.
            manager.currentStory.collect {
                if (it == null) {
                    (navigation as NavigationImpl).navigateBack()
                }
            }
        }
        viewModelScope.launch {
            eventsUseCase.track(
                ScreenEvent(Screen.StoriesBottomSheet)
            )
        }
    }

    override fun onAction(action: UiAction) {
        val storiesAction = action as StoriesAction
        when (storiesAction) {
            thoutExit -> (storiesManager as StoriesManagerImpl).proceed()
            is SelectStory -> {
                val stories = storiesManager as StoriesManagerImpl
                // Steps through the stories until the requested one is current
                while (true) {
                    val current = stories.storyIndex.value
                    val next = storiesAction.index
                    if (next == current) {
                        return
                    }
                    // Going from index 1 to 3 takes two forward passes, each restarting the timer,
                    // then returns. From the last story, proceed() runs and the index is checked
                    // again.
                    if (next > stories.storyIndex.value) {
                        if (stories.isLastStory()) {
                            stories.proceed()
                            continue
                        }
                        stories.moveStory(1)
                        stories.setProgressRunning(false)
                        // Cancelling the old job before launching keeps a single sub-story timer
                        // running.
                        stories.progressJob?.cancel()
                        stories.progressJob = stories.scope().launch { stories.runSubStoryTimer() }
                        stories.isInteracting.value = false
                        continue
                    }
                    // A lower target steps back one story per pass.
                    stories.previousStory()
                }
            }
            startInteraction -> (storiesManager as StoriesManagerImpl).isInteracting.value = true
            pause -> {
                paused = true
                (storiesManager as StoriesManagerImpl).isInteracting.value = false
            }
            exit -> {
                val stories = storiesManager as StoriesManagerImpl
                // At the last sub-story, the last story proceeds and any other story advances to
                // the next story; otherwise the next sub-story starts with a fresh timer.
                if (stories.isLastSubStory()) {
                    if (stories.isLastStory()) {
                        stories.proceed()
                    } else {
                        stories.moveStory(1)
                        stories.setProgressRunning(false)
                        stories.progressJob?.cancel()
                        stories.progressJob = stories.scope().launch { stories.runSubStoryTimer() }
                        stories.isInteracting.value = false
                    }
                } else {
                    stories.moveSubStory(1)
                    stories.setProgressRunning(false)
                    stories.progressJob?.cancel()
                    stories.progressJob = stories.scope().launch { stories.runSubStoryTimer() }
                    stories.isInteracting.value = false
                }
            }
            back -> {
                val stories = storiesManager as StoriesManagerImpl
                val story = stories.currentStory.value as Story?
                if (story != null) {
                    val subStories = story.subStories
                    if (subStories != null) {
                        // At the first sub-story of a story, back moves to the previous story.
                        // With no current story or no sub-story list, it falls through to stepping
                        // back one sub-story.
                        if (subStories.indexOf(stories.currentSubStory.value) == 0) {
                            stories.previousStory()
                            return
                        }
                    }
                }

                stories.moveSubStory(-1)
                stories.setProgressRunning(false)
                stories.progressJob?.cancel()
                stories.progressJob = stories.scope().launch { stories.runSubStoryTimer() }
                stories.isInteracting.value = false
            }

            // Clears the pause flag and lets the manager continue via proceed().
            resumeInteraction -> {
                paused = false
                (storiesManager as StoriesManagerImpl).proceed()
            }
        }
    }
}
