/*
 * Renders one of two UI branches depending on the boolean passed in. When it is true, it shows a
 * circular progress indicator tinted with containerColor. Otherwise it builds a single layout node
 * that fills its space and invokes content inside it. Each branch opens its own replaceable group
 * and closes it with composer.end, so the group structure stays balanced between recompositions.
 */
package unnamed

class DepositButtonContent(
    val containerColor: Long,
    val onClick: (() -> Unit)?,
    val enabled: Boolean,
    val content: ComposableBlock,
) : TriFunction {
    override fun invoke(presentArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val present = presentArg as Boolean
        val composer = composerArg as ComposerState
        val changed = (changedArg as Number).toInt()
        // Derive the change flags for the first argument when the caller left them open
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(present)) 4 else 2) else changed
        // Skipping requires bit 16 set, bit 2 set (the argument is unchanged) and bit 1 clear. For
        // example, changed 0 with an unchanged argument gives dirty 2, and 2 and 0x13 is 2, not
        // 18, so the body still runs.
        if ((dirty and 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else if (present) {
            composer.startReplaceableGroup(-1744151174)
            ProgressIndicators.circular(androidx.compose.foundation.layout.c.c, 0, 0, containerColor, 0L, composer, 6, 22)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-1743964151)
            val fillModifier = androidx.compose.foundation.layout.c.c
            val onClick = this.onClick
            val maybeClickable = if (onClick != null && !enabled) {
                androidx.compose.foundation.a.e(fillModifier, false, onClick, 7)
            } else {
                fillModifier
            }
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.DEFAULT, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val constructor = UiNodeOps.CONSTRUCTOR
            val materialized = LayoutModifiers.materializerOf(maybeClickable)
            composer.startReusableNode()
            // A new node is created only on first insertion. During recomposition the existing
            // node is reused, and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
            Updaters.set(composer, locals, UiNodeOps.SET_LOCALS)
            val setKeyHash = UiNodeOps.SET_KEY_HASH
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                SharedCalls.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            SharedCalls.applyMaterialized(0, materialized, UpdaterScope(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            // content runs inside the node's scope and receives 6 as its change flags.
            content.invoke(boxScope, composer, 6)
            SharedCalls.endLayout(composer, false, true, false, false)
            composer.end(false)
        }
        return Unit
    }
}
