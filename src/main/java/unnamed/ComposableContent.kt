/*
 * Works as the content lambda of a Compose group. When Compose allows skipping and no input
 * changed, it skips the group. Otherwise it packs every stored field except contentWrapper into a
 * ComposableContentBody. It passes that body to H10.r with a fixed key, composer and body, then
 * hands the result to contentWrapper. The fields are set once at construction and only read in
 * invoke, so each non-skipped call rebuilds the body from the same values.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableContent(
    val contentWrapper: ComposableFunction3,
    val state: CursorProvider,
    val actions: TextStyleLambda,
    val selectedIndex: Int,
    val count: Int,
    val layoutParams: LayoutParamsSpec,
    val colors: StateUpdate,
    val shapes: ShapesSpec,
    val titleStyle: Modifier2,
    val bodyStyle: Modifier2,
    val labelStyle: Modifier2,
    val captionStyle: Modifier2,
    val interaction: oA,
    val theme: ModifierHolder,
    val enabled: Boolean,
    val checked: Boolean,
    val onValueChange: Function1<Object, Unit>,
    val keyboardOptions: KeyConfig,
    val semantics: SemanticsSpec
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping leaves the previously composed output of this group in place, and
            // contentWrapper is not called.
            composer.skipToGroupEnd()
        } else {
            val content = H10.r(
                composer,
                2032502107,
                ComposableContentBody(
                    this.state,
                    this.actions,
                    this.selectedIndex,
                    this.count,
                    this.layoutParams,
                    this.colors,
                    this.shapes,
                    this.titleStyle,
                    this.bodyStyle,
                    this.labelStyle,
                    this.captionStyle,
                    this.interaction,
                    this.theme,
                    this.enabled,
                    this.checked,
                    this.onValueChange,
                    this.keyboardOptions,
                    this.semantics
                )
            )
            // contentWrapper runs only on this non-skipped path, so its content is built again on
            // every such recomposition.
            this.contentWrapper.invoke(content, composer, 6)
        }
    }
}
