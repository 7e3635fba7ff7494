/*
 * A function object whose work depends on kind. Kind 0 registers a result contract and stores the
 * launcher on the target, kind 1 adds a popup holder to its window manager and updates its
 * parameters, and any other kind draws the content followed by a cursor line. The untyped fields
 * are reused across kinds, so each branch casts them back to what its constructor stored; a wrong
 * type fails at invoke with ClassCastException.
 */
package unnamed

class MultiStepLambda : (Any?) -> Any? {

    private val kind: Int
    private val key: Any?
    private val target: Any?
    private val factory: Any?
    private val config: Any?
    private val scope: Any?

    constructor(
        holder: LayoutNodeHolder,
        onDismiss: () -> Unit,
        properties: PopupProperties,
        tag: String,
        layoutDirection: LayoutDirection,
    ) {
        // Matches the casts in branch 1: onDismiss goes to factory, properties to config, tag to
        // key and layoutDirection to scope.
        kind = 1
        target = holder
        factory = onDismiss
        config = properties
        key = tag
        scope = layoutDirection
    }

    constructor(target: Any?, factory: Any?, key: Any?, config: Any?, scope: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.factory = factory
        this.key = key
        this.config = config
        this.scope = scope
    }

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as LauncherHolder).launcher = (factory as ResultRegistry).register(
                    key as String,
                    config as ResultContract,
                    ResultCallback(scope as CallbackState, 0)
                )
                DisposableResult(target, 0)
            }
            1 -> {
                val lNH = target as LayoutNodeHolder
                lNH.windowManager.addView(lNH, lNH.layoutParams)
                @Suppress("UNCHECKED_CAST")
                lNH.updateParameters(factory as () -> Unit, config as PopupProperties, key as String, scope as LayoutDirection)
                DisposableResult(lNH, 2)
            }
            else -> {
                val modifier = p1 as ContentDrawScope
                modifier.drawContent()
                // Clamped to 0..1, so 1.7 becomes 1; at 0 only the content is drawn.
                val f = ((target as BetUseCase).value as Number).toFloat().coerceIn(0f, 1f)
                if (f != 0.0f) {
                    val visibleRange = key as StateUpdate
                    // Takes the upper 32 bits of selection; for example, (5L shl 32) or 9 gives 5.
                    val item = (visibleRange.selection shr 32).toInt()
                    val settings = factory as KeyConfig
                    val gloss = config as CursorProvider
                    val x = settings.transformOffset(item)
                    val jukebox = gloss.layoutResult
                    val value = if (jukebox != null) jukebox.value.getCursorRect(x) else ColorValue(0.0f, 0.0f, 0.0f, 0.0f)
                    val strokePx = modifier.toPx(CursorDefaults.thickness)
                    // Centres the stroke on the rect's left edge, then clamps it so the whole
                    // stroke stays inside the canvas. Example: stroke 2, width 100 and left 99.5
                    // give 100.5, clamped to 99.
                    val radius = (value.left + (strokePx / 2)).coerceAtMost(SizeMath.width(modifier.canvasDrawScope.drawContext.size) - (strokePx / 2)).coerceAtLeast(strokePx / 2)
                    val startAngle = OffsetFactory.of(radius, value.top)
                    val sweepAngle = OffsetFactory.of(radius, value.bottom)
                    DrawUtils.drawLine(
                        modifier,
                        scope as CoroutineCalls,
                        startAngle,
                        sweepAngle,
                        strokePx,
                        0,
                        f,
                        432
                    )
                }
                Unit
            }
        }
    }
}
