/*
 * Renders stories as a full-screen horizontal pager fed by a StoriesStore, with each page showing
 * a segmented progress bar above the current message. State flows one way from uiState into the
 * UI, and input returns to the store as StoryAction dispatches for the visible page, drags, taps
 * for the next message, the bar's icon for the previous one and disposal, while lifecycle events
 * go to onLifecycleEvent. The store's currentPage leads, and the pager follows it by animating.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

val storyHeight = 80.dp

@Composable
fun storiesPager(
    store: StoriesStore,
    isScrolling: State<Boolean>,
) {
    val state by store.uiState.collectAsState()

    // With no stories nothing is drawn and none of the effects below start.
    if (state.stories.isEmpty()) {
        return
    }
    // Used only as the pager's first page; later store changes reach the pager through the effect
    // keyed on state.currentPage.
    val total = state.currentPage
    val pagerState = rememberPagerState(initialPage = total) { state.stories.size }
    var isLongPress by remember { mutableStateOf(false) }
    ObserveLifecycle(null) { event ->
        store.onLifecycleEvent(event)
    }

    // Keyed on the pager's current page, so each change of it reports OnPageVisible once; the
    // dispose block is empty.
    DisposableEffect(pagerState.currentPage) {
        store.dispatch(StoryAction.OnPageVisible(pagerState.currentPage))
        onDispose { }
    }

    // When the store moves, e.g. to page 2 while the pager shows 1, the pager animates there;
    // after a user swipe the two already match and nothing runs.
    LaunchedEffect(state.currentPage) {
        if (pagerState.currentPage != state.currentPage) {
            isLongPress = false
            pagerState.animateScrollToPage(state.currentPage)
        }
    }
    // Keyed on Unit, so OnDispose is sent once, when the pager leaves composition.
    DisposableEffect(Unit) {
        onDispose { store.dispatch(StoryAction.OnDispose) }
    }
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the combined flag changes, so OnPageDragged is sent once
        // each time scrolling starts, not on every frame.
        snapshotFlow { isScrolling.value || pagerState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) {
                store.dispatch(StoryAction.OnPageDragged)
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.background.primary),
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = Dimens.spaceM,
        ) { page ->
            storyPage(state = state, page = page, store = store)
        }
        // While a long press is active this overlay takes the touches meant for the pager
        Box(
            modifier = if (isLongPress) {
                Modifier
                    .fillMaxSize()
                    .clickable(enabled = false) {}
            } else {
                Modifier.fillMaxSize()
            },
        )
    }
}

@Composable
fun storyPage(
    modifier: Modifier = Modifier,
    state: StoriesState,
    page: Int,
    store: StoriesStore,
) {
    val story = state.stories[page]
    // Only the store's current page fills its running segment; neighbouring pages drawn by the
    // pager show it empty.
    val isActive = page == state.currentPage
    val messages = story.messages
    // The index is shared across stories, so it is clamped to this story's last message: index 4
    // on a 3-message story shows message 2; each story needs at least one message.
    val currentIndex = state.currentMessageIndex.coerceAtMost(messages.lastIndex)
    val currentMessage = messages[currentIndex]
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceM),
        modifier = modifier.screenInsetsPadding(),
    ) {
        // The bar's icon steps back with OnPreviousClicked, while any tap on the text area below
        // dispatches OnNextClicked.
        storyProgressBar(
            modifier = Modifier
                .padding(horizontal = Dimens.spaceM, vertical = contentPadding)
                .height(Dimens.iconSize),
            count = messages.size,
            current = currentIndex,
            progress = state.progress,
            isActive = isActive,
            onClick = { store.dispatch(StoryAction.OnPreviousClicked) },
        )
        storyTextContent(
            message = currentMessage,
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(StoryGestureKey) {
                    detectTapGestures { store.dispatch(StoryAction.OnNextClicked) }
                },
        )
    }
}

@Composable
fun storyProgressBar(
    modifier: Modifier,
    count: Int,
    current: Int,
    progress: Float,
    isActive: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(count) { index ->
            if (index > 0) Spacer(Modifier.width(Dimens.spaceXs))
            // With count 4, current 2 and progress 0.3, an active page shows 1, 1, 0.3, 0; an
            // inactive one shows 1, 1, 0, 0.
            val value = when {
                index < current -> 1f

                index == current -> if (isActive) progress else 0f

                else -> 0f
            }
            LinearProgressIndicator(
                progress = value,
                modifier = Modifier
                    .weight(1f)
                    .height(Dimens.spaceXs)
                    .clip(LocalAppShapes.current.small),
                color = Theme.colors.accent.primary,
                trackColor = Theme.colors.fill.tertiary,
                strokeCap = StrokeCap.Butt,
            )
        }
        Spacer(Modifier.width(Dimens.spaceL - Dimens.spaceXs))
        AppIcon(
            painter = painterResource(
                R.drawable.ic_stories_button,
            ),
            modifier = Modifier
                .width(Dimens.iconSize)
                .fillMaxHeight(1f)
                .clickable {
                    onClick()
                },
            style = IconStyle.Default,
        )
    }
}

@Composable
fun storyTextContent(message: StoriesMessage, modifier: Modifier) {
    // Each new message animates in; the modifier with the tap handler goes to whichever message is
    // displayed.
    AnimatedContent(
        targetState = message,
        label = "StoriesTextContent",
    ) { target ->
        StoryMessageContent(message = target, modifier = modifier)
    }
}

/**
 * Vertical padding above and below the progress bar on each story page.
 */
val contentPadding = 18.dp
