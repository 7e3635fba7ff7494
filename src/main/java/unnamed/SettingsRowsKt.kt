/*
 * Builds the profile sheet and its detail grid. profileScreen reads the ProfileViewModel state,
 * picks the completion header when the state equals IncompleteProfile and the regular header
 * otherwise, then passes both to profileContent. detailsSection lays out two rows: label cells
 * drawn by labelText, plus a usage card drawn by usageRow, all sharing one remembered CardBorder.
 * When neutral is true, every cell draws that border and shows an empty string, so the layout
 * keeps its shape while the values are hidden. Values appear only for a LoadedProfile; any other
 * state leaves the indicator and usage cells blank.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject

/**
 * Gap added outside a card: at the end of the usage card, and at the start, top or bottom of a
 * label cell depending on its position flag.
 */
private val itemSpacing = 8.dp

/**
 * 1 dp gap between the two rows and between neighbouring cells within a row.
 */
private val unitWeight = 1.dp

@Composable
internal fun RowScope.usageRow(
    usage: Snapshot?,
    neutral: Boolean,
    cardBorder: CardBorder,
) {
    val theme = LocalTheme.current
    // The padding comes before weight and background, so the gap stays outside the coloured card
    // shape instead of inside it.
    val cardModifier = Modifier
        .padding(PaddingValues(end = itemSpacing))
        .weight(1f)
        .background(theme.surfaces.primary, AppShapes.card)
    // The border is drawn only in neutral mode, which is also when the texts below are blanked.
    val borderedModifier = if (neutral) {
        cardModifier.surfaceBorder(cardBorder)
    } else {
        cardModifier
    }
    val cardContentModifier = borderedModifier
        .padding(horizontal = Dimens.spacing3, vertical = Dimens.spacing2)

    Row(
        modifier = cardContentModifier
    ) {
        // A null usage or a null symbol gives an empty string, and neutral mode blanks the symbol
        // too.
        val symbolText = usage?.symbol?.takeUnless { neutral } ?: ""
        Text(
            text = symbolText,
            style = RobotTheme.typography.subheading,
            modifier = Modifier.weight(1f, fill = false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Reads only the ONE_MIN entry. A missing map or entry shows "0%", an entry of 2.5 shows
        // "2.5%", and a null usage or neutral mode shows "".
        val feePercentText = usage
            ?.let { "${it.feePercentByDuration?.get(BetDuration.ONE_MIN) ?: 0}%" }
            ?.takeUnless { neutral } ?: ""
        Text(
            text = feePercentText,
            style = RobotTheme.typography.body,
            color = LocalTheme.current.text.primary,
            modifier = Modifier.padding(start = Dimens.spacing2),
            maxLines = 1
        )
    }
}

@Composable
internal fun profileScreen(
    viewModel: ProfileViewModel = koinInject()
) {
    val profile by viewModel.state.collectAsState()
    // This is an equality check against IncompleteProfile, so every other state, loaded or not,
    // gets the regular profile header.
    val header = if (profile == IncompleteProfile) {
        SheetHeader(
            Titles.profile_completion_title,
            HoverEventChecks.profile_completion_title_contained,
            HoverEventChecks.profile_completion_title_sub
        )
    } else {
        SheetHeader(
            Titles.profile_title,
            HoverEventChecks.profile_title_contained,
            HoverEventChecks.profile_title_sub
        )
    }
    ScreenSurface {
        profileContent(
            titleMain = header.titleMain,
            titleContained = header.titleContained,
            titleSub = header.titleSub,
            viewModel = viewModel,
            profile = profile
        )
    }
}

@Composable
internal fun detailsSection(
    state: ProfileState,
    neutral: Boolean,
    modifier: Modifier
) {
    // Remembered once and passed to every cell, so all cells draw the same border.
    val cardBorder = rememberCardBorder(DefaultCardBorder)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(unitWeight)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(unitWeight)
        ) {
            val nicknameValue = resolveString(HoverEventChecks.nickname_label)
            labelText(
                value = nicknameValue,
                neutral = neutral,
                cardBorder = cardBorder,
                isFirst = true
            )
            // States other than LoadedProfile have no indicator, so this cell receives null and
            // shows an empty string.
            val indicatorType = (state as? LoadedProfile)?.indicator
            val stateTextValue: String? = if (indicatorType == null) {
                null
            } else {
                resolveString(indicatorLabel(indicatorType, false))
            }
            labelText(
                value = stateTextValue,
                neutral = neutral,
                cardBorder = cardBorder,
                isMiddle = true
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(unitWeight)
        ) {
            val feeLabelValue = resolveString(HoverEventChecks.fee_label)
            labelText(
                value = feeLabelValue,
                neutral = neutral,
                cardBorder = cardBorder,
                isLast = true
            )
            // Usage is null unless the state is a LoadedProfile, and usageRow then shows empty
            // texts.
            usageRow(
                usage = (state as? LoadedProfile)?.usage,
                neutral = neutral,
                cardBorder = cardBorder
            )
        }
    }
}

@Composable
internal fun RowScope.labelText(
    value: String?,
    neutral: Boolean,
    cardBorder: CardBorder,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    isMiddle: Boolean = false
) {
    val currentIsFirst = isFirst
    val currentIsLast = isLast
    val currentIsMiddle = isMiddle

    // Both a null value and neutral mode give an empty string, and the cell is still drawn at the
    // same size.
    val displayValue = value?.takeUnless { neutral } ?: ""
    // Cells flagged neither first nor last use subheading, for example the indicator cell marked
    // isMiddle. The first and last cells use body.
    val textStyle = if (!currentIsFirst && !currentIsLast) {
        RobotTheme.typography.subheading
    } else {
        RobotTheme.typography.body
    }
    val theme = LocalTheme.current
    // first cell is padded at the start, middle cell at the top, last cell at the bottom
    val cardModifier = Modifier
        .padding(
            PaddingValues(
                start = if (currentIsFirst) itemSpacing else 0.dp,
                top = if (currentIsMiddle) itemSpacing else 0.dp,
                bottom = if (currentIsLast) itemSpacing else 0.dp,
            )
        )
        .weight(1f)
        .background(theme.surfaces.primary, AppShapes.card)
    val border = cardModifier
    // As in usageRow, the border is applied only in neutral mode, on top of the outer padding and
    // background already set.
    val borderedModifier = if (neutral) {
        border.surfaceBorder(cardBorder)
    } else {
        border
    }
    val cardContentModifier = borderedModifier
        .padding(horizontal = Dimens.spacing3, vertical = Dimens.spacing2)

    Text(
        text = displayValue,
        style = textStyle,
        modifier = cardContentModifier,
        maxLines = 1
    )
}
