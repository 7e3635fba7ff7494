/*
 * Draws one of two buttons inside an animated-visibility scope, chosen by kind. Both branches
 * ignore the scope and the change flags. Each remembers a ScreenAction for the current screen
 * inside a replace group and passes it as the click handler. Kind 0 draws an action button padded
 * by the bottom inset; any other kind draws a primary, labelled app button of fixed height.
 */
package unnamed

class ScreenAnimatedVisibilityContent(val screen: Screen, val kind: Int): TriFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any { when (kind) {
        0 -> {
            scope as AnimatedScope
            composer as Composer
            (changed as Number).toInt()
            val modifier = androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, Dimens.bottomInset, 7)
            // The replace group brackets the remembered slot and must be closed by end(false)
            // before the button is emitted, so the composer's groups stay balanced.
            composer.startReplaceGroup(5004770)
            val screenChanged = composer.changed(screen)
            var onClick: Any? = composer.rememberedValue()
            // The click action is remembered until the screen changes
            if (screenChanged || onClick === ComposerConstants.Empty) {
                // Kind 1 here and kind 2 in the other branch build different actions for the same
                // screen.
                onClick = ScreenAction(screen, 1)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as Function0<*>
            composer.end(false)
            ActionButtonKt.ActionButton(modifier, action, composer, 0)
            return Unit
        }
        else -> {
            scope as AnimatedScope
            composer as Composer
            (changed as Number).toInt()
            val modifier = androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, Dimens.buttonHeight)
            val label = StringResourceLoader.stringResource(StringResources.buttonLabel, composer)
            val style = ButtonStyle.Primary
            composer.startReplaceGroup(5004770)
            val screenChanged = composer.changed(screen)
            var onClick: Any? = composer.rememberedValue()
            if (screenChanged || onClick === ComposerConstants.Empty) {
                onClick = ScreenAction(screen, 2)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as Function0<*>
            composer.end(false)
            AppButtonKt.AppButton(modifier, label, false, false, null, null, null, null, null, style, null, action, composer, 805306368, 0, 1532)
            return Unit
        }
    } }
}
