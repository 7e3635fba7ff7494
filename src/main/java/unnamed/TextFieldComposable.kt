/*
 * Fills a box scope with a text field: an optional placeholder, then a field built from captured
 * parameters. invoke derives a style, a cursor brush, a keyboard config and a visual
 * transformation from those parameters. It remembers three keyboard action lambdas, a focus
 * callback and a value-change callback, and passes everything with the Composer to basicTextField.
 * Each remembered value is rebuilt when its inputs change or when nothing is stored yet. The flag
 * ints carry caller change bits, which are both tested and shifted into the flags given to the
 * inner calls.
 */
package unnamed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.focus.FocusModifiers

class TextFieldComposable(
    val text: String,
    val placeholder: String?,
    val textStyle: TextStyleHolder,
    val fontSize: Long,
    val maxLines: Int,
    val singleLine: Boolean,
    val focusedColor: Long,
    val unfocusedColor: Long,
    val selectionStart: Int,
    val textState: ConfigSnapshot?,
    val animateFocus: Boolean,
    val scope: CoroutineScope,
    val onValueChange: FieldActions,
    val keyboardOptions: TextTransformation?,
    val focused: Boolean,
    val focusRequester: FocusHandle,
    val flags: Int,
    val textColors: StateUpdate,
    val outerComposer: Composer,
    val valueState: MutableValue,
    val enabled: Boolean,
    val interactionSource: InteractionState,
    val changedFlags: Int,
    val textFlags: Int,
    val placeholderColor: Long,
    val onFocusEnter: () -> Any?,
    val onFocusExit: () -> Any?,
    val focusState: MutableValue,
    val onTextChange: (Any?) -> Any?,
    val pendingValue: MutableValue,
    val lastValue: MutableValue
) : ComposableFunction3 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val boxScope = p1 as BoxContentScope
        val `$composer` = p2 as Composer
        (p3 as Number).toInt()
        `$composer`.startReplaceableGroup(1942807490)
        val modifier = ModifierCompanion.INSTANCE
        // The placeholder shows only for empty text with a non-null placeholder, but the group is
        // opened and closed either way.
        if (text.length == 0) {
            if (placeholder != null) {
                // The first flag moves textFlags bits 22–24 to bits 7–9 and bits 1–3 to bits
                // 28–30. For example, textFlags = 2 gives 0x10000000.
                TextComposables.text(
                    placeholder,
                    SizeKt.fillMaxSize(boxScope.align(modifier, Alignments.placeholderAlignment), 1.0f),
                    placeholderColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextStyleFactory(maxLines),
                    0L,
                    3,
                    false,
                    1,
                    0,
                    null,
                    TextStyles.placeholderStyle,
                    `$composer`,
                    ((textFlags shr 15) and 0x380) or ((textFlags shl 27) and 0x70000000),
                    1576368,
                    50680
                )
            }
        }
        `$composer`.end(false)

        val style = TextStyleHolder.copy(textStyle, fontSize, 0L, null, null, 0L, maxLines, 0L, null, null, 16744446)
        // The cursor color follows singleLine: focusedColor when it is true, unfocusedColor when
        // it is false.
        val brush = SolidColorBrush(if (singleLine) focusedColor else unfocusedColor)
        val defaultOptions = ConfigSnapshot(if (animateFocus) 7 else 6)
        // A caller-supplied textState wins, and the default, whose argument depends on
        // animateFocus, is used only when it is null.
        val options = textState ?: defaultOptions
        val keyboard = KeyboardConfig(selectionStart, options.value, 19)

        val empty = ComposerDefaults.EMPTY
        `$composer`.startReplaceableGroup(-1633490746)
        // The done and go actions are rebuilt when the scope or onValueChange instance changes,
        // and they differ only in the last argument, 0 versus 1.
        val doneChanged = `$composer`.changedInstance(scope) or `$composer`.changedInstance(onValueChange)
        var doneAction = `$composer`.rememberedValue()
        if (doneChanged || doneAction === empty) {
            doneAction = ScopeActionLambda(scope, onValueChange, 0)
            `$composer`.updateRememberedValue(doneAction)
        }
        `$composer`.end(false)

        `$composer`.startReplaceableGroup(5004770)
        // The next action captures no scope, so only onValueChange decides whether it is rebuilt.
        val nextChanged = `$composer`.changedInstance(onValueChange)
        var nextAction = `$composer`.rememberedValue()
        if (nextChanged || nextAction === empty) {
            nextAction = ActionLambda(onValueChange, 0)
            `$composer`.updateRememberedValue(nextAction)
        }
        `$composer`.end(false)

        `$composer`.startReplaceableGroup(-1633490746)
        val goChanged = `$composer`.changedInstance(scope) or `$composer`.changedInstance(onValueChange)
        var goAction = `$composer`.rememberedValue()
        if (goChanged || goAction === empty) {
            goAction = ScopeActionLambda(scope, onValueChange, 1)
            `$composer`.updateRememberedValue(goAction)
        }
        `$composer`.end(false)

        val keyboardActions = KeyboardActionsHolder(
            doneAction as Function1<Any?, Any?>,
            nextAction as Function1<Any?, Any?>,
            goAction as Function1<Any?, Any?>,
            42
        )
        val fallback = if (focused) MaskedTransformation() else TransformationDefaults.none
        // A non-null keyboardOptions is used as the transformation; otherwise focused picks a
        // masking transformation over none.
        val transformation = keyboardOptions ?: fallback

        val baseModifier = FocusModifiers.focusRequester(SizeKt.fillMaxSize(modifier, 1.0f), focusRequester)
        `$composer`.startReplaceableGroup(-1746271574)
        // The callback is rebuilt when the caller flags match. For example, flags = 0x800 gives
        // 0x800 and 0x1c00 = 2048, so focusChanged is true.
        val focusChanged = ((flags and 0x1c00) == 2048) or ((flags and 0x380) == 256)
        var focusCallback = `$composer`.rememberedValue()
        if (focusChanged || focusCallback === empty) {
            focusCallback = FocusChangeLambda(onFocusEnter, onFocusExit, 1, focusState)
            `$composer`.updateRememberedValue(focusCallback)
        }
        `$composer`.end(false)
        val focusModifier = FocusModifiers.onFocusChanged(baseModifier, focusCallback as Function1<Any?, Any?>)

        `$composer`.startReplaceableGroup(-1224400529)
        // The change of valueState is asked of outerComposer, not this composer, and is combined
        // with a test of flags bits 4–6 against 32.
        val valueChanged = outerComposer.changed(valueState) or ((flags and 0x70) == 32)
        var valueCallback = `$composer`.rememberedValue()
        if (valueChanged || valueCallback === empty) {
            valueCallback = ValueChangeLambda(onTextChange, pendingValue, valueState, lastValue)
            `$composer`.updateRememberedValue(valueCallback)
        }
        `$composer`.end(false)

        // The last two flags keep changedFlags bits 10–12 and move textFlags bits 13–15 down to
        // bits 10–12, each with fixed bits added.
        LayoutNodes.basicTextField(
            textColors,
            valueCallback as Function1<Any?, Any?>,
            focusModifier,
            enabled,
            false,
            style,
            keyboard,
            keyboardActions,
            true,
            0,
            0,
            transformation,
            null,
            interactionSource,
            brush,
            DecorationLambdas.defaultDecoration,
            `$composer`,
            (changedFlags and 0x1c00) or 0x6000000,
            ((textFlags shr 3) and 0x1c00) or 0x30000
        )
        return Unit
    }
}
