/*
 * Packs several three-argument functions into one class; caseIndex picks the body that invoke
 * runs, and the CASE_n objects are the shared instances. Cases 0, 3, 4 and the last branch open
 * and close composer groups and return a modifier or an animation spec. Cases 1 and 2 measure a
 * single child and lay it out shrunk or grown by an inset. Cases 5 to 12 pass their arguments on
 * to FlexLayoutUtils.measureChildren.
 */
package unnamed

class SwitchLambda(private val caseIndex: Int) : TriFunction {
    companion object {
        val CASE_0 = SwitchLambda(0)
        val CASE_1 = SwitchLambda(1)
        val CASE_2 = SwitchLambda(2)
        val CASE_3 = SwitchLambda(3)
        val CASE_4 = SwitchLambda(4)
        val CASE_5 = SwitchLambda(5)
        val CASE_6 = SwitchLambda(6)
        val CASE_7 = SwitchLambda(7)
        val CASE_8 = SwitchLambda(8)
        val CASE_9 = SwitchLambda(9)
        val CASE_10 = SwitchLambda(10)
        val CASE_11 = SwitchLambda(11)
        val CASE_12 = SwitchLambda(12)
        val CASE_13 = SwitchLambda(13)
    }
    /**
     * Each argument is cast to the type its case expects, and a wrong type throws
     * ClassCastException. The composer cases convert the third argument to Int and then ignore it.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (caseIndex) {
        0 -> { val modifier = first as ComposeModifier; val composer = second as ComposerHandle; (third as Number).toInt()
            composer.startGroup(-2126899193); val color = (composer.consume(ColorLocals.LocalColorHolder) as ColorHolder).color; val emptyModifier = EmptyModifier
            composer.startGroup(-1739374137); val changed = composer.changed(color); var remembered = composer.rememberedValue()
            // A new ColorFilterLambda is built and stored only when the color changed or the slot
            // still holds the CacheHolder2.cache marker; otherwise the remembered function is
            // reused.
            if (changed || remembered == CacheHolder2.cache) { remembered = ColorFilterLambda(0, color); composer.updateRememberedValue(remembered) }
            val function = remembered as Function1<*, *>
            // The inner group closes before the outer one, so each startGroup is matched by
            // exactly one endGroup.
            composer.endGroup(false); val result = modifier.then(androidx.compose.ui.draw.a.b(emptyModifier, function))
            composer.endGroup(false); result
        }
        1 -> { val scope = first as LayoutScope; val placeable = (second as LayoutChild).measure((third as LayoutConstraints).value)
            // The inset is twice Dimens.inset in pixels. A negative result is clamped to 0, so a
            // 10px-wide child with a 16px inset lays out 0 wide.
            val inset = scope.roundToPx(Dimens.inset * 2); val width = placeable.measuredWidth() - inset
            val clampedWidth = if (width < 0) 0 else width
            val height = placeable.measuredHeight() - inset; IdentityToStringHelper.layout(scope, clampedWidth, if (height >= 0) height else 0, DrawCenterLambda(inset, 0, placeable))
        }
        2 -> { val scope = first as LayoutScope; val placeable = (second as LayoutChild).measure((third as LayoutConstraints).value)
            // Grows the layout by the inset on each axis: a 40x20 child with a 16px inset gives
            // 56x36.
            val inset = scope.roundToPx(Dimens.inset * 2); IdentityToStringHelper.layout(scope, placeable.width + inset, placeable.height + inset, DrawCenterLambda(inset, 1, placeable))
        }
        3 -> { val segment = first as BinaryPair; val composer = second as ComposerHandle; (third as Number).toInt()
            // If the segment starts from Off, it gets InstantSpec(0); if it ends at Off,
            // InstantSpec(100); any other segment gets a tween.
            composer.startGroup(1075283605); val spec = if (segment.initialState() == SwitchState.Off) InstantSpec(0) else if (segment.targetState() == SwitchState.Off) InstantSpec(100) else AnimationSpecs.tweenSpec(100, 0, null, 6)
            composer.endGroup(false); spec
        }
        4 -> { val segment = first as BinaryPair; val composer = second as ComposerHandle; (third as Number).toInt()
            // Leaving Off uses the tween, heading to Off uses InstantSpec(100), and every other
            // segment gets a spring spec.
            composer.startGroup(-1707702900); val spec = if (segment.initialState() == SwitchState.Off) AnimationSpecs.tweenSpec(100, 0, null, 6) else if (segment.targetState() == SwitchState.Off) InstantSpec(100) else AnimationSpecs.springSpec(0.0f, 7, null)
            composer.endGroup(false); spec
        }
        // Cases 5 to 12 differ only in their intrinsic block pair and the last two flags: rows
        // pass 1 and columns pass 2 first, while width queries pass 2 and height queries pass 1
        // second.
        5 -> FlexLayoutUtils.measureChildren(first as List<*>, IntrinsicBlocks.rowMinWidthMain, IntrinsicBlocks.rowMinWidthCross, (second as Number).toInt(), (third as Number).toInt(), 1, 2)
        6 -> FlexLayoutUtils.measureChildren(first as List<*>, IntrinsicBlocks.rowMinHeightMain, IntrinsicBlocks.rowMinHeightCross, (second as Number).toInt(), (third as Number).toInt(), 1, 1)
        7 -> FlexLayoutUtils.measureChildren(first as List<*>, IntrinsicBlocks.rowMaxWidthMain, IntrinsicBlocks.rowMaxWidthCross, (second as Number).toInt(), (third as Number).toInt(), 1, 2)
        8 -> FlexLayoutUtils.measureChildren(first as List<*>, IntrinsicBlocks.rowMaxHeightMain, IntrinsicBlocks.rowMaxHeightCross, (second as Number).toInt(), (third as Number).toInt(), 1, 1)
        9 -> FlexLayoutUtils.measureChildren(first as List<*>, IntrinsicBlocks.columnMinWidthMain, IntrinsicBlocks.columnMinWidthCross, (second as Number).toInt(), (third as Number).toInt(), 2, 2)
        10 -> FlexLayoutUtils.measureChildren(first as List<*>, IntrinsicBlocks.columnMinHeightMain, IntrinsicBlocks.columnMinHeightCross, (second as Number).toInt(), (third as Number).toInt(), 2, 1)
        11 -> FlexLayoutUtils.measureChildren(first as List<*>, IntrinsicBlocks.columnMaxWidthMain, IntrinsicBlocks.columnMaxWidthCross, (second as Number).toInt(), (third as Number).toInt(), 2, 2)
        12 -> FlexLayoutUtils.measureChildren(first as List<*>, IntrinsicBlocks.columnMaxHeightMain, IntrinsicBlocks.columnMaxHeightCross, (second as Number).toInt(), (third as Number).toInt(), 2, 1)
        else -> { val segment = first as BinaryPair; val composer = second as ComposerHandle; (third as Number).toInt()
            composer.startGroup(-2120892502)
            val spec = if (segment.isTransition(false, true)) ShapeStyle(150, 100, Easings.standard) else AnimationSpecs.tweenSpec(100, 0, Easings.standard, 2)
            composer.endGroup(false); spec
        }
    }
}
