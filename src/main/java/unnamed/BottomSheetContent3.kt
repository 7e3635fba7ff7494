/*
 * Renders the body of a bottom sheet for a trade error: a header icon, the item's title and
 * description, then either a single OK button or, when hasSecondaryAction is set, a confirm button
 * that calls dismiss followed by a cancel button that calls ok. Each click lambda is cached in the
 * composer's remembered slot and rebuilt only when callbacks changes or the slot is still empty.
 */
package unnamed

class BottomSheetContent3(
    private val item: TradeErrorData,
    private val hasSecondaryAction: Boolean,
    private val callbacks: BottomSheetCallbacks,
) : ComposableFunction3<Empty, Composer, Int, Unit> {

    override fun invoke(
        bottomSheetDialog: Empty,
        composer: Composer,
        intValue: Int,
    ) {
        // Skips the whole body only when the flags have bit 0x10 set, bit 0x1 clear, and the
        // composer allows skipping; e.g. 16 may skip, while 17 or 0 always draws.
        if ((intValue and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            SheetComponents.ImageIcon(Icons.headerIcon, 0.0f, null, composer, 0, 6)
            SheetComponents.TitleText(item.title, 0, null, 0.0f, composer, 0, 14)
            SheetComponents.StyledText(item.description.orEmpty(), null, 0, 0.0f, 0.0f, 0.0f, composer, 0, 62)
            // Opened before the optional button and closed after the if block in both cases, so
            // start and end calls stay paired whether or not the button is emitted.
            composer.startReplaceGroup(-1195335850)
            val empty = RememberSlots.empty
            if (hasSecondaryAction) {
                val text = ResourceResolver.resolveResource(AppUtils3.confirmText, composer)
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(callbacks)
                var onClick = composer.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = { callbacks.dismiss() }
                    composer.updateRememberedValue(onClick)
                }
                composer.endGroup(false)
                SheetComponents.PrimaryButton(text, onClick as () -> Unit, null, false, 0L, composer, 0, 28)
            }
            composer.endGroup(false)
            val text = ResourceResolver.resolveResource(
                if (hasSecondaryAction) AppUtils3.cancelText else AppUtils3.buttonOk,
                composer
            )
            composer.startReplaceGroup(5004770)
            val changed = composer.changed(callbacks)
            var onClick = composer.rememberedValue()
            if (changed || onClick === empty) {
                onClick = { callbacks.ok() }
                composer.updateRememberedValue(onClick)
            }
            composer.endGroup(false)
            SheetComponents.AltSurfaceButton(text, onClick as () -> Unit, null, composer, 0, 4)
        }
    }
}
