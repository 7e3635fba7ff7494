/*
 * Keeps every size as a separate Dp constant, so two names with equal values, such as
 * paddingMedium and spacingMedium, can be changed independently. The two padding helpers pass a
 * Modifier to Compose's window-inset padding; statusBarsPadding ignores enabled, composer and mask
 * and always applies the padding.
 */
package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's sizes and spacings, on one 4 dp scale. */
object Dimens {
    /**
     * The space scale runs 2, 4, 8, 12, 16, 24 and 32 dp, from Xxs to Xxl.
     */
    val spaceXxs: Dp = 2.dp
    val spaceXs: Dp = 4.dp
    val spaceS: Dp = 8.dp
    val spaceM: Dp = 12.dp
    val spaceL: Dp = 16.dp
    val spaceXl: Dp = 24.dp
    val spaceXxl: Dp = 32.dp

    /**
     * These names repeat 8, 16 and 24 dp under several names; screens pick a value by name, so
     * editing one leaves the others unchanged.
     */
    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val smallSpacing: Dp = 8.dp
    val mediumSpacing: Dp = 16.dp
    val largeSpacing: Dp = 24.dp
    val spacing: Dp = 8.dp
    val spacing2: Dp = 16.dp
    val spacing3: Dp = 24.dp
    val horizontalSpacing: Dp = 8.dp
    val sectionSpacing: Dp = 24.dp
    val titleSpacing: Dp = 8.dp
    val subtitleSpacing: Dp = 4.dp
    val fieldSpacing: Dp = 12.dp
    val topSpacing: Dp = 16.dp
    val bottomSpacing: Dp = 16.dp
    val startSpacing: Dp = 16.dp
    val buttonTopSpacing: Dp = 24.dp

    /**
     * Paddings use 8, 12, 16 and 24 dp, with 4 dp for inset and offsetSmall.
     */
    val paddingSmall: Dp = 8.dp
    val paddingMedium: Dp = 16.dp
    val paddingLarge: Dp = 24.dp
    val paddingHorizontal: Dp = 16.dp
    val paddingContent: Dp = 16.dp
    val paddingEnd: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 12.dp
    val edgePadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val itemPaddingHorizontal: Dp = 16.dp
    val itemPaddingVertical: Dp = 12.dp
    val barHorizontalPadding: Dp = 16.dp
    val fieldPadding: Dp = 12.dp
    val iconPadding: Dp = 8.dp
    val iconBottomPadding: Dp = 8.dp
    val topPadding: Dp = 16.dp
    val bottomPadding: Dp = 16.dp
    val endPadding: Dp = 16.dp
    val sheetTopPadding: Dp = 8.dp
    val handlePadding: Dp = 8.dp
    val inset: Dp = 4.dp
    val bottomInset: Dp = 16.dp
    val offsetSmall: Dp = 4.dp

    val iconSize: Dp = 24.dp
    val headerIconSize: Dp = 32.dp
    val statusIconSize: Dp = 16.dp
    val avatarSize: Dp = 48.dp
    val containerSize: Dp = 40.dp
    val stepSize: Dp = 8.dp
    val progressSize: Dp = 24.dp
    val progressSizeSmall: Dp = 16.dp
    val fieldHeight: Dp = 56.dp
    val buttonHeight: Dp = 48.dp
    val storyHeight: Dp = 120.dp
    /**
     * borderWidth, strokeSmall and dividerHeight are the 1 dp line widths.
     */
    val borderWidth: Dp = 1.dp
    val strokeSmall: Dp = 1.dp
    val dividerHeight: Dp = 1.dp
    val cornerSmall: Dp = 4.dp

    /** Modifier.statusBarsPadding, as the compiled code calls it. */
    fun statusBarsPadding(modifier: Modifier, enabled: Boolean, composer: Composer, mask: Int): Modifier =
        modifier.statusBarsPadding()

    /**
     * Pads the modifier by the navigation bar insets and takes no composer argument.
     */
    fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}

/** The snackbar's space around it. */
object SnackbarDimens {
    /**
     * A single 8 dp value, kept apart from Dimens, for the snackbar.
     */
    val outerPadding: Dp = 8.dp
}
