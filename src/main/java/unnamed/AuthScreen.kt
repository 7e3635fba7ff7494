/*
 * Builds a scrollable authentication error screen whose two panes each collect the same Processor
 * state and send AuthAction values back through onAction. ErrorPane shows an exit button, an
 * illustration and a message chosen from state.cause. ActionPane shows an editable input field and
 * a confirm button. Typed text goes out as InputChanged, clearing as ClearInput and confirming as
 * Submit, and the panes redraw when the processor publishes new state, so the field only shows the
 * text the processor has stored.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

@Composable
fun MainScreen(store: Processor<AuthAction>) {
    // verticalScroll is the last modifier in the chain, so both panes scroll together as one
    // column when their content is taller than the screen.
    Column(
        modifier = Modifier
            .screenInsets()
            .screenStyle()
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        ErrorPane(store)
        ActionPane(store)
    }
}

/**
 * Used as both the width and the height of the error illustration.
 */
private val MinItemHeight = 64.dp

@Composable
private fun TitleText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = ContentPadding)
            .padding(top = TitleTopPadding),
        color = LocalTheme.current.textColors.accent,
        style = AppTypography.headline
    )
}

@Composable
private fun ErrorPane(store: Processor<AuthAction>) {
    // Collecting the state here makes this pane recompose each time the processor emits a new
    // state.
    val state by store.state.collectAsState()

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // remember(store) keeps the same click lambda across recompositions and builds a new one
        // only when a different store is passed in.
        NavigationButton(remember(store) { { store.onAction(AuthAction.Exit) } })
        ResourceImage(
            ErrorIllustration,
            Modifier
                .padding(top = SectionSpacing)
                .size(MinItemHeight)
        )
        Text(
            text = stringResource(ErrorTitleText),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = ContentPadding)
                .padding(top = SectionSpacing),
            color = LocalTheme.current.textColors.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        // The message depends only on the type of the cause, so a RequestError always shows
        // ErrorMessageText whatever details it carries.
        val error = when (state.cause) {
            is RequestError -> stringResource(ErrorMessageText)
        }
        Text(
            text = error,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = ContentPadding)
                .padding(top = ContentPadding),
            color = LocalTheme.current.textColors.secondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
    }
}

@Composable
private fun ActionPane(store: Processor<AuthAction>) {
    val state by store.state.collectAsState()
    val focusManager = LocalFocusManager.current

    Column {
        val isError = state.input.isError
        val text = state.input.text
        val label = stringResource(InputLabelText)
        // Both field callbacks are remembered per store, so InputField gets stable lambdas, and
        // the displayed text changes only after the processor emits the updated input.
        val onValueChange = remember(store) { { value: String -> store.onAction(AuthAction.InputChanged(value)) } }
        val onClear = remember(store) { { store.onAction(AuthAction.ClearInput) } }
        InputField(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = ContentPadding)
                .padding(top = SectionSpacing)
                .height(FieldHeight),
            onValueChange = onValueChange,
            onClear = onClear,
            value = text,
            label = label,
            enabled = true,
            isError = isError,
            maxLines = 3
        )
        // The field error content animates in and out on the same isError flag that marks the
        // field itself as in error.
        AnimatedVisibility(visible = state.input.isError, content = FieldErrorContent)

        val buttonText = stringResource(ConfirmButtonText)
        // The button label uses the tertiary background color at 40% alpha.
        val textColor = LocalTheme.current.backgroundColors.tertiary.copy(alpha = 0.4f)
        // Focus is cleared before the action is sent
        val onConfirm = remember(focusManager, store) {
            {
                focusManager.clearFocus()
                store.onAction(AuthAction.Submit)
            }
        }
        // The loading state comes from state.isLoading, and clicks are accepted only while
        // state.isSuccess is true. The two flags are read separately.
        AppButton(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(ContentPadding)
                .height(ButtonHeight),
            text = buttonText,
            loading = state.isLoading,
            enabled = state.isSuccess,
            textColor = textColor,
            style = ButtonStyle.Primary,
            onClick = onConfirm
        )
    }
}
