/*
 * Draws a story preview screen in Jetpack Compose. StoryPreviewContent collects the controller's
 * state flow and passes each new StoryState down to a three-step progress indicator, a horizontal
 * row of story tiles and a bottom button. Each child picks its look by matching on the state
 * subtype: the loaded, preview and error states mark step two, three or one as current, and only
 * the first two states show tiles. User input goes back up only through lambdas that call the
 * controller's onClose, onStoryClick and onButtonClick. HeaderText is a separate centred
 * icon-and-text block that uses none of this state.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private val cornerRadius = 12.dp
/**
 * Used for both width and height through size, so each story tile is a 108dp square.
 */
private val itemHeight = 108.dp
private val bottomShadowHeight = 64.dp
/**
 * Used as the corner radius of the inner tile card, not as spacing between progress segments.
 */
private val segmentSpacing = 8.dp
/**
 * Outline of the inner tile card; ProgressSegmentFill declares a local borderColor that shadows
 * this one inside its body.
 */
private val borderColor = Color(0x1F808EA1)

/**
 * Centres an icon, a title and a second line of text in all the space it is given. buttonText is
 * drawn as plain secondary text with no click handling, and the icon has a null content
 * description, so screen readers skip it.
 */
@Composable
fun HeaderText(
    icon: ImageVector,
    text: String,
    buttonText: String
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = Dimens.iconBottomPadding)
                .size(Dimens.headerIconSize)
        )
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.spacingMedium),
            color = AppTheme.colors.content.primary,
            textAlign = TextAlign.Center,
            style = TextStyleHolder.titleStyle
        )
        Text(
            text = buttonText,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = TextStyleHolder.subtitleStyle
        )
    }
}

/**
 * Stacks, from top to bottom, a close action, the progress row, the tile row, a weighted area that
 * takes the height left over, and the main button.
 */
@Composable
fun StoryPreviewContent(
    controller: StoryPreviewController
) {
    // collectAsState recomposes this function and every child that reads state each time stateFlow
    // emits a new value.
    val state by controller.stateFlow.collectAsState()
    Column {
        ContentBox(
            title = stringResource(Strings.story_preview_title),
            onClick = { controller.onClose() },
            titleStyle = TextStyleHolder.actionStyle
        )
        ProgressIndicatorRow(state = state)
        StoryPreviewList(
            state = state,
            onStoryPreviewClick = { item -> controller.onStoryClick(item) }
        )
        AnimatedContent(
            targetState = state,
            modifier = Modifier.weight(1f)
        ) { }
        // This when and the one in ProgressIndicatorRow have no else branch, so a new StoryState
        // subtype must be handled in both before the code compiles. In the error state the button
        // shows its loading form with empty text. onClick passes the state from the current
        // composition, so the controller decides what a press means for each state.
        AppButton(
            text = when (state) {
                is StoryLoadedState -> stringResource(Strings.story_loaded)
                is StoryPreviewState -> stringResource(Strings.story_preview)
                is StoryErrorState -> ""
            },
            isLoading = state is StoryErrorState,
            textStyle = TextStyleHolder.actionStyle,
            type = ButtonType.Primary,
            onClick = { controller.onButtonClick(state) }
        )
    }
}

/**
 * Draws three numbered step circles on top of a connector track, with a caption under each.
 */
@Composable
fun ProgressIndicatorRow(
    state: StoryState
) {
    // Number of the current step: loaded is step 2, preview is step 3 and error is step 1.
    val segmentCount = when (state) {
        is StoryLoadedState -> 2
        is StoryPreviewState -> 3
        is StoryErrorState -> 1
    }
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.screenPadding)
            .padding(top = Dimens.spacingSmall, bottom = Dimens.screenPadding)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Connector bars drawn behind the step circles
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Center
            ) {
                // The track takes two thirds of the row width and is centred behind the circles.
                Box(
                    modifier = Modifier.fillMaxWidth(2f / 3f)
                ) {
                    // Fraction of the track drawn as done, (count - 1) / 2: this gives 0.5 for
                    // loaded, 1.0 for preview and 0 for error.
                    val progress = (segmentCount - 1) / (3 - 1f)
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(horizontal = Dimens.barHorizontalPadding)
                            .height(Dimens.spacingMedium)
                            .fillMaxWidth(progress)
                            .background(AppTheme.colors.fills.accent)
                    )
                    // The secondary bar fills 1 - progress from the opposite end, so the two bars
                    // together cover the track. With progress 1.0 this bar has zero width.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(horizontal = Dimens.barHorizontalPadding)
                            .height(Dimens.spacingMedium)
                            .fillMaxWidth(1f - progress)
                            .background(AppTheme.colors.fills.secondary)
                    )
                }
            }
            // Declared after the track inside the same Box, so the circles are drawn on top of it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Steps are numbered 1 to 3, and segmentCount is the current step. For example, in
                // the loaded state step 1 is done, step 2 is current and step 3 is pending.
                repeat(3) { index ->
                    ProgressSegment(
                        modifier = Modifier.size(Dimens.stepSize),
                        index = index + 1,
                        count = segmentCount
                    )
                }
            }
        }
        Row(
            modifier = Modifier.padding(top = Dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Strings.back),
                modifier = Modifier.weight(1f),
                color = appColors().content.primary,
                textAlign = TextAlign.Center,
                style = TextStyleHolder.captionStyle
            )
            Text(
                text = stringResource(Strings.next),
                modifier = Modifier.weight(1f),
                color = appColors().content.primary,
                textAlign = TextAlign.Center,
                style = TextStyleHolder.captionStyle
            )
            // Only the third caption changes colour: it is primary in the preview state and
            // secondary otherwise. The first two captions are always primary.
            Text(
                text = stringResource(Strings.third_step),
                modifier = Modifier.weight(1f),
                color = if (state is StoryPreviewState) appColors().content.primary else appColors().content.secondary,
                textAlign = TextAlign.Center,
                style = TextStyleHolder.captionStyle
            )
        }
    }
}

/**
 * Turns a step number and the current step into flags. An index below count is done, an index
 * equal to count is current, and a higher index is pending. Done and current are never both true.
 */
@Composable
fun ProgressSegment(
    modifier: Modifier,
    index: Int,
    count: Int
) {
    val isFilled = index < count
    val isCurrent = index == count
    ProgressSegmentFill(
        modifier = modifier,
        index = index,
        isFilled = isFilled,
        isCurrent = isCurrent
    )
}

@Composable
fun ProgressSegmentFill(
    modifier: Modifier,
    index: Int,
    isFilled: Boolean, isCurrent: Boolean
) {
    // The outer ring is always fills.primary. The inner circle is inset by one border width and
    // gets its own border, which is accent only for the current step, so the current step shows an
    // accent ring inside the plain one.
    Box(
        modifier = modifier.clipBorder(CircleShape, appColors().fills.primary, Dimens.borderWidth)
    ) {
        val borderColor = if (isCurrent) appColors().fills.accent else appColors().fills.primary
        val trackColor = if (isFilled) appColors().fills.accent else appColors().fills.secondary
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.borderWidth)
                .clipBorder(CircleShape, borderColor, Dimens.borderWidth)
                .background(trackColor),
            contentAlignment = Alignment.Center
        ) {
            // Done steps show a check tinted with the onAccent colour over the accent fill. Other
            // steps show their number, in primary when current and in secondary when pending.
            if (isFilled) {
                Image(
                    imageVector = IconRes.ic_check,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Dimens.iconPadding),
                    colorFilter = ColorFilter.tint(appColors().content.onAccent)
                )
            } else {
                Text(
                    text = index.toString(),
                    modifier = Modifier.padding(bottom = 1.dp),
                    color = if (isCurrent) appColors().content.primary else appColors().content.secondary,
                    style = TextStyleHolder.stepNumberStyle
                )
            }
        }
    }
}

@Composable
fun StoryPreviewList(
    state: StoryState,
    onStoryPreviewClick: (ItemMapper) -> Unit
) {
    // Only the loaded and preview states carry items; any other state, such as error, gives an
    // empty row.
    val items = when (state) {
        is StoryLoadedState -> state.items
        is StoryPreviewState -> state.items
        else -> emptyList()
    }
    LazyRow(
        modifier = Modifier
            .background(AppTheme.colors.backgrounds.primary)
            .fillMaxWidth(),
        contentPadding = PaddingValues(Dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium, Alignment.Start)
    ) {
        // Items have no key, so each tile is tracked by its position. A click passes that tile's
        // own item to the callback.
        items(items) { item ->
            StoryFooter(
                item = item,
                onClick = { onStoryPreviewClick(item) }
            )
        }
    }
}

@Composable
fun StoryFooter(
    modifier: Modifier = Modifier,
    item: ItemMapper,
    onClick: () -> Unit
) {
    // The accent outline marks the selected item; unselected items get a transparent
    // border instead.
    val baseColor = if (item.selected) AppTheme.colors.fills.accent else Color.Transparent
    // The order of modifiers matters here. The selection border is clipped to the full 108dp
    // square, and the click area covers that whole square. The padding comes last, so it insets
    // only the inner card.
    Box(
        modifier = modifier
            .clipBorder(RoundedCornerShape(cornerRadius), baseColor, 1.dp)
            .size(itemHeight)
            .clickable(onClick = onClick)
            .padding(Dimens.spacingSmall)
    ) {
        Box(
            modifier = Modifier
                .clipBorder(RoundedCornerShape(segmentSpacing), borderColor, 1.dp)
                .background(AppTheme.colors.fills.primary)
                .fillMaxSize()
        ) {
            BottomShadowView(
                modifier = Modifier
                    .height(bottomShadowHeight)
                    .fillMaxWidth()
            ) {
                // The image is centred at the top of a 64dp-tall strip that BottomShadowView
                // wraps, at the top of the card.
                NetworkImage(item.imageUrl, Modifier.align(Alignment.TopCenter))
            }
            // Picks the label text by the label's declaration position, so reordering its
            // constants changes which text shows. An ordinal above 2 throws during composition.
            val labelRes = when (item.label.ordinal) {
                0 -> Strings.type_label_first
                1 -> Strings.type_label_second
                2 -> Strings.type_label_third
                else -> throw NoWhenBranchMatchedException()
            }
            // Sits at the bottom-left of the card and is cut off with an ellipsis after two lines.
            Text(
                text = stringResource(labelRes),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(Dimens.spacingMedium),
                color = AppTheme.colors.content.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyleHolder.labelStyle
            )
        }
    }
}
