/*
 * Composable pieces of an account screen: a lazy list host that feeds the view model's state into
 * accountScreenItems, plus cards for the balance actions, account status, profile details,
 * settings and logout. Apart from AccountHeader, each composable takes its Modifier and click
 * lambdas from the caller, so navigation and state changes stay with the caller. The only state
 * collected here is the view model's state in AccountHeader. MenuItem is the shared tappable row
 * that the balance, link, settings and logout sections build on. StatusBadge and AccountDetails
 * switch their text, icons and buttons by AccountKind.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

/**
 * Reused as the fixed width of the progress track in StatusBadge, so changing it also changes that
 * bar's length.
 */
val CardHeight = 98.dp

@Composable
fun AccountHeader(viewModel: AccountScreenViewModel) {
    // collectAsState keeps collecting while this composable is in composition, and each new value
    // recomposes and hands the fresh snapshot to accountScreenItems.
    val state by viewModel.state.collectAsState()
    // System bar insets go into contentPadding rather than the modifier, so items can scroll under
    // the bars while the first and last items still rest clear of them.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .screenPadding(false)
            .background(AppTheme.colors.background.primary),
        contentPadding = WindowInsets.systemBars.asPaddingValues(),
    ) {
        // Gets both the view model and the snapshot already collected above, so every item in one
        // recomposition reads the same state.
        accountScreenItems(viewModel, state)
    }
}

@Composable
fun DepositWithdrawRow(
    modifier: Modifier,
    balance: ListItemInfo,
    onDepositClick: () -> Unit,
    onWithdrawClick: () -> Unit,
) {
    // Stacks the balance line above the two menu items, with a spaceL gap between each.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceL),
    ) {
        // This bottom padding adds to the Column's spacedBy gap, so the balance line sits spaceXs
        // further from the deposit item than the two items are from each other.
        Row(modifier = Modifier.padding(bottom = Dimens.spaceXs)) {
            Text(
                text = stringResource(Res.string.balance),
                modifier = Modifier.padding(end = Dimens.spaceXl),
                color = AppTheme.colors.text.primary,
                style = AppTypography.body
            )
            // weight(1f) takes all the width left after the label and its end padding, and
            // TextAlign.End pins the amount to the right edge of that space.
            ValueText(
                value = balance,
                format = { it.toString() },
                placeholder = {},
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.End,
                style = AppTypography.body
            )
        }
        MenuItem(
            icon = Icons.deposit,
            label = stringResource(Res.string.deposit),
            onClick = onDepositClick
        )
        MenuItem(
            icon = Icons.withdraw,
            label = stringResource(Res.string.withdraw),
            onClick = onWithdrawClick
        )
    }
}

@Composable
fun StatusBadge(modifier: Modifier, kind: AccountKind, onClick: () -> Unit) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which gives both
    // fillMaxHeight children a bounded height to fill. The right Box needs that height to place
    // the badge at the top and the icon at the bottom. Clipping comes before background and
    // clickable, so the fill and the ripple both follow the card shape.
    Row(
        modifier = modifier
            .clip(LocalAppShapes.current.card)
            .background(appColors().fill.card)
            .clickable(onClick = onClick)
            .height(IntrinsicSize.Min)
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(Dimens.spaceXl)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.spaceL)
        ) {
            Text(
                text = stringResource(Res.string.account_status),
                color = appColors().text.secondary,
                style = AppTypography.overline
            )
            // As an expression with no else branch, this when compiles only while DEMO and REAL
            // cover every AccountKind, so a new kind must be handled here and in the icon choice
            // below.
            Text(
                text = stringResource(when (kind) {
                    AccountKind.DEMO -> Res.string.demo_account
                    AccountKind.REAL -> Res.string.real_account
                }),
                color = appColors().text.primary,
                style = AppTypography.headline
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Progress track with the filled part sized by the kind's progress
                Box(
                    modifier = Modifier
                        .padding(end = Dimens.spaceM)
                        .height(Dimens.spaceM)
                        .width(CardHeight)
                        .clip(CircleShape)
                        .background(appColors().fill.muted)
                ) {
                    // fillMaxWidth takes kind.progress as a fraction of the track width. For
                    // example, 0.5 fills half of CardHeight, 49 dp, and 0 leaves only the muted
                    // track.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(kind.progress)
                            .clip(CircleShape)
                            .background(appColors().fill.accent)
                    )
                }
                Text(
                    text = kind.progressLabel,
                    color = appColors().text.primary,
                    style = AppTypography.subtitle
                )
            }
        }
        // fillMaxHeight takes the row's intrinsic height, so the top-end badge and the bottom-end
        // icon line up with the card's edges.
        Box(modifier = Modifier.fillMaxHeight()) {
            // The outer padding keeps the pill off the card's edges. Clip and background come
            // next, and the inner padding then spaces the text inside the pill.
            Text(
                text = "${3} ${stringResource(Res.string.days)}",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Dimens.spaceXl)
                    .clip(CircleShape)
                    .background(appColors().fill.muted)
                    .padding(horizontal = Dimens.spaceM, vertical = Dimens.spaceXs),
                color = appColors().text.secondary,
                style = AppTypography.badge
            )
            AppIcon(
                when (kind) {
                    AccountKind.DEMO -> Icons.demoAccount
                    AccountKind.REAL -> Icons.realAccount
                },
                Modifier
                    .align(Alignment.BottomEnd)
                    .size(Dimens.statusIconSize)
            )
        }
    }
}

@Composable
fun JoinTelegramSection(modifier: Modifier, onJoinTelegramClick: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceL)
    ) {
        // A single MenuItem inside the same spaced Column the other sections use, so any item
        // added later gets the same spaceL gap.
        MenuItem(
            icon = Icons.telegram,
            label = stringResource(Res.string.join_telegram),
            onClick = onJoinTelegramClick
        )
    }
}

@Composable
fun AccountDetails(modifier: Modifier,
                   kind: AccountKind?,
                   info: AccountInfo?,
                   isVerified: Boolean?,
                   onCreateNewAccountClick: () -> Unit,
                   onTopUpYourAccountClick: () -> Unit,
                   onIDClick: () -> Unit,
                   ){
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(Dimens.avatarSize)) {
                RemoteImage(
                    url = info?.avatarUrl.toString(),
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(AppTheme.colors.fill.muted),
                    contentScale = ContentScale.Crop,
                    loading = {},
                    failure = {}
                )
                // isVerified is nullable. Both null and false give the muted dot, only true gives
                // the accent colour, and each change of value is animated.
                AnimatedContent(
                    targetState = isVerified,
                    modifier = Modifier
                        .size(Dimens.spaceXl)
                        .align(Alignment.BottomEnd)
                ) { verified ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(
                                if (verified == true) AppTheme.colors.fill.accent else AppTheme.colors.fill.muted
                            )
                    )
                }
            }
            Column(
                modifier = Modifier.padding(start = Dimens.spaceL),
                verticalArrangement = Arrangement.spacedBy(Dimens.spaceM)
            ) {
                // fillMaxWidth lets the text use the column's full width beside the avatar.
                ValueText(
                    value = info,
                    format = { it.toString() },
                    placeholder = {},
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTypography.body
                )
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spaceM)) {
                    Text(
                        text = "ID",
                        modifier = Modifier.padding(vertical = Dimens.spaceXxs),
                        color = AppTheme.colors.text.secondary,
                        style = AppTypography.caption
                    )
                    // Crossfade is keyed on the id, so a new id fades in. A null id shows an empty
                    // string, but the click handler stays attached.
                    Crossfade(targetState = info?.id) { id ->
                        Text(
                            text = id.orEmpty(),
                            modifier = Modifier.clickable(onClick = onIDClick),
                            color = AppTheme.colors.text.primary,
                            style = AppTypography.caption
                        )
                    }
                }
            }
        }
        // Only DEMO shows the create-account button. Every other value, including REAL and null,
        // shows the top-up button, and switching between them is animated.
        AnimatedContent(targetState = kind) { targetKind ->
            if (targetKind == AccountKind.DEMO) {
                TextButton(onClick = onCreateNewAccountClick) {
                    Text(stringResource(Res.string.create_new_account))
                }
            } else {
                TextButton(onClick = onTopUpYourAccountClick) {
                    Text(stringResource(Res.string.top_up_your_account))
                }
            }
        }
    }
}

@Composable
fun LogoutButton(modifier: Modifier, onLogoutClick: () -> Unit) {

    Column(modifier){
        // The error colour overrides MenuItem's default label colour. Only the label takes it,
        // because MenuItem passes color just to the Text.
        MenuItem(
            icon = Icons.logout,
            label = stringResource(Res.string.logout),
            color = AppTheme.colors.fill.error,
            onClick = onLogoutClick
        )
    }

}

@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    icon: IconRes,
    label: String,
    color: Color = AppTheme.colors.text.primary,
    onClick: () -> Unit,
) {
    // Clipping and background come before clickable, so the ripple stays inside the card shape.
    // The padding is applied after clickable, so the padded area is part of the tap target.
    Row(
        modifier = modifier
            .clip(LocalAppShapes.current.card)
            .background(AppTheme.colors.fill.card)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.spaceL, vertical = Dimens.spaceM)
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two padding calls stack, giving the icon spaceXl of space on its end side and spaceS
        // above and below its spaceXxl size.
        AppIcon(
            icon,
            Modifier
                .padding(end = Dimens.spaceXl)
                .padding(vertical = Dimens.spaceS)
                .size(Dimens.spaceXxl)
        )
        Text(label, color = color, style = AppTypography.subtitle)
        // The weighted Spacer takes all the leftover width, which pushes the arrow to the row's
        // end whatever the label's length.
        Spacer(Modifier.weight(1f))
        AppIcon(Icons.arrowRight, Modifier.size(Dimens.spaceXxl))
    }
}

@Composable
fun SettingsMenu(modifier: Modifier, onProfileClick: () -> Unit, onAboutClick: () -> Unit, onHelpClick: (() -> Unit)?) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceL)
    ) {
            MenuItem(
                icon = Icons.profile,
                label = stringResource(Res.string.profile),
                onClick = onProfileClick
            )
            // The help row appears only when a handler is passed, and it sits between profile and
            // about. Passing null drops both the row and its spacedBy gap.
            if (onHelpClick != null) {
                MenuItem(
                    icon = Icons.help,
                    label = stringResource(Res.string.help),
                    onClick = onHelpClick
                )
            }
            MenuItem(
                icon = Icons.about,
                label = stringResource(Res.string.about),
                onClick = onAboutClick
            )

    }
}
