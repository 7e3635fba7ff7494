/*
 * Compose modifier node that measures, draws and describes a piece of text. Measurement goes
 * through an Mi1 measurer. It comes from the state in cacheState when that state's flag c is set,
 * and otherwise from one built lazily from the node's fields. Layout stores its result on the
 * measurer, and drawing and semantics read it back, so drawing throws if no layout exists yet.
 */
package unnamed

import androidx.compose.ui.Modifier

class TextLayoutNode(
    text: sf,
    style: Lx2,
    fontFamilyResolver: Gv0,
    onTextLayout: ((zx2) -> Unit)?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    placeholders: List<Any?>?,
    onPlaceholderLayout: ((Any?) -> Unit)?,
    colorProvider: px2?
) : Modifier.Node(),
    o21,
    Jg0,
    nd2 {

    /**
     * Fixed answers for interface hooks: D and h0 report false and H does nothing.
     */
    override fun D(): Boolean {
        return false
    }


    override fun H() {
    }


    override fun h0(): Boolean {
        return false
    }

    /**
     * Alignment-line map rebuilt after each fresh layout. Layout reads it with !!, and the first
     * layout always counts as fresh, so it is set before any read.
     */
    var alignmentLines: Any? = null

    var measurer: Mi1? = null

    /**
     * Created on the first semantics pass and reused afterwards.
     */
    var semanticsLambda: jw2? = null

    var text: sf = text

    var textStyle: Lx2 = style

    var fontFamilyResolver: Gv0 = fontFamilyResolver

    var onTextLayout: ((zx2) -> Unit)? = onTextLayout

    var overflow: Int = overflow

    var softWrap: Boolean = softWrap

    var maxLines: Int = maxLines

    var minLines: Int = minLines

    var placeholders: List<Any?>? = placeholders

    var onPlaceholders: ((Any?) -> Unit)? = onPlaceholderLayout

    var colorProvider: px2? = colorProvider

    /**
     * Starts empty. When it holds an iw2 with c set and a non-null d, that measurer is used
     * instead of the node's own.
     */
    val cacheState: Cy1 = mN2.l(null)


    fun getCachedState(): iw2? = cacheState.value as iw2?

    fun getOrCreateMeasurer(): Mi1 {
        // Built once from the settings current at that moment; later changes to text or style
        // fields do not reach an existing measurer here.
        if (measurer == null) {
            measurer = Mi1(text, textStyle, fontFamilyResolver, overflow, softWrap, maxLines, minLines, placeholders)
        }
        return measurer!!
    }

    /**
     * Both paths pass the current density to the chosen measurer through c before returning it, so
     * callers measure with the density of this call.
     */
    fun measureFor(density: da0): Mi1 {
        val substitution = getCachedState()
        if (substitution != null && substitution.c) {
            val cache = substitution.d
            if (cache != null) {
                cache.c(density)
                return cache
            }
        }
        val cache = getOrCreateMeasurer()
        cache.c(density)
        return cache
    }

    override fun j(ae: Ae1, ve: ve1, l: Long): ze1 {
        var constraints = l
        val obj = measureFor(ae)

        val layoutDirection = ae.layoutDirection
        // When the measurer's g exceeds 1, a helper from ut1.s is cached in i and used to adjust
        // the incoming constraints before layout.
        if (obj.g > 1) {
            val minMax = ut1.s(obj.i, layoutDirection, obj.b, obj.k!!, obj.c)
            obj.i = minMax
            constraints = minMax.a(obj.g, constraints)
        }

        val z: Boolean

        val cachedTextLayoutResult: zx2? = obj.n

        // Reuse is considered only when a previous layout exists, its b.a.c() is false and its
        // direction matches. Otherwise the paragraph is measured again with b.
        if (cachedTextLayoutResult != null && !cachedTextLayoutResult.b.a.c() && layoutDirection == cachedTextLayoutResult.a.h) {
            val j = cachedTextLayoutResult.a.j
            val b = cachedTextLayoutResult.b
            // The previous layout is kept when the new constraints still fit it
            if (dR.b(constraints, j) || (dR.h(constraints) == dR.h(j) && !(dR.g(constraints) < b.e) && !b.c)) {
                // Identical constraints keep the layout and report no change. Compatible but
                // different ones lay out again with the existing paragraph, which skips a new b
                // call.
                z = if (dR.b(constraints, obj.n!!.a.j)) {
                    false
                } else {
                    obj.n = obj.e(layoutDirection, constraints, obj.n!!.b)
                    true
                }
            } else {
                val paragraphIntrinsics = obj.b(constraints, layoutDirection)
                obj.n = obj.e(layoutDirection, constraints, paragraphIntrinsics)
                z = true
            }
        } else {
            val paragraphIntrinsics2 = obj.b(constraints, layoutDirection)
            obj.n = obj.e(layoutDirection, constraints, paragraphIntrinsics2)
            z = true
        }
        val textLayoutResult: zx2 = obj.n ?: throw IllegalStateException("You must call layoutWithConstraints first")

        textLayoutResult.b.a.c()

        // Only a new layout runs j90.d(...).D0() and the onTextLayout callback and rebuilds the
        // alignment map from d and e.
        if (z) {
            j90.d(this, 2).D0()
            val lambda = onTextLayout
            if (lambda != null) {
                lambda.invoke(textLayoutResult)
            }

            val pair11 = Pair(u8.a, te1.b(textLayoutResult.d))
            val pair12 = Pair(u8.b, te1.b(textLayoutResult.e))
            this.alignmentLines = Bd1.e(pair11, pair12)
        }
        // The placeholder callback runs on every measure, even when the layout was reused.
        val lambda2 = onPlaceholders
        if (lambda2 != null) {
            lambda2.invoke(textLayoutResult.f)
        }
        // The size is packed into one Long, with width in the high 32 bits and height in the low
        // 32. For example, 0x0000006400000032 gives width 100 and height 50.
        val i2 = textLayoutResult.c
        val i3 = (i2 shr 32).toInt()
        val i4 = (i2 and 0xffffffffL).toInt()
        val placeable = ve.r(mi.A(i3, i4))
        return ae.q(
            i3,
            i4,
            this.alignmentLines!! as Map<*, *>,
            Ic(placeable, 11)
        )
    }


    /**
     * Reads B() from the measurer's d result for the current direction and converts it with rq2.c.
     * The i argument is ignored.
     */
    override fun e(bb: bb1, ve: ve1, i: Int): Int {

        return rq2.c(measureFor(bb).d(bb.layoutDirection).B())
    }


    /**
     * l and p make the same measurer call a(i, direction), so they return equal values for equal
     * i.
     */
    override fun l(bb: bb1, ve: ve1, i: Int): Int {

        return measureFor(bb).a(i, bb.layoutDirection)
    }

    override fun p(bb: bb1, ve: ve1, i: Int): Int {
        return measureFor(bb).a(i, bb.layoutDirection)
    }

    override fun r(scope: x21) {
        // Nothing is drawn while x is false.
        if (!x) return
        val canvas = scope.a.b.t()
        // Drawing needs a layout stored by j; before the first measure this throws.
        val cached = measureFor(scope).n ?: throw IllegalStateException("You must call layoutWithConstraints first")
        val c = cached.c
        val b = cached.b
        val width = (c shr 32).toInt()
        val height = (c and 0xffffffffL).toInt()
        // Drawing is clipped when the text does not fit the laid-out size
        val needsClip = (width < b.d || b.c || height < b.e) && !Tk2.e(overflow, 3)

        if (needsClip) {
            val clipBounds = fV2.f(Cq1.b, yj2.a(width, height))
            canvas.h()
            canvas.j(clipBounds, 1)
        }

        try {
            val spanStyle = textStyle.a
            val decoration = spanStyle.m ?: pw2.b
            val shadow = spanStyle.n ?: zg2.d
            val drawStyle = spanStyle.o ?: fr0.h

            // A brush on the span style takes precedence over any color. Otherwise the color comes
            // from colorProvider, then the style's color, then MK.b, where MK.g means unspecified
            // at each step.
            val brush = spanStyle.a.e()
            if (brush != null) {
                Ki1.b(b, canvas, brush, textStyle.a.a.c(), shadow, decoration, drawStyle)
            } else {
                val colorSource = colorProvider
                var color = if (colorSource != null) colorSource.a() else MK.g
                val unspecified = MK.g
                if (color == unspecified) {

                    color = if (textStyle.b() != unspecified) textStyle.b() else MK.b
                }
                Ki1.a(b, canvas, color, shadow, decoration, drawStyle)
            }
        } finally {
            // Paired with the h call above, p runs in finally, so it happens even if drawing
            // throws.
            if (needsClip) {
                canvas.p()
            }
        }

        // When placeholders exist, scope.b() runs after the text is drawn.
        if (!placeholders.isNullOrEmpty()) {
            scope.b()
        }
    }

    /**
     * Like e, but reads i() instead of B(); the i argument is ignored here too.
     */
    override fun s(bb: bb1, ve: ve1, i: Int): Int {
        return rq2.c(measureFor(bb).d(bb.layoutDirection).i())
    }

    /**
     * semanticsLambda is built once and reused, while the three actions below are created again on
     * every call.
     */
    override fun w(ld: ld2) {
        var jw = semanticsLambda
        if (jw == null) {
            jw = jw2(this, 0)
            semanticsLambda = jw
        }
        // The text goes under td2.u. When cached state exists, its b and c go under td2.v and
        // td2.w.
        ld.n(td2.u, CK.c(text))

        val iw = getCachedState()
        if (iw != null) {
            ld.n(td2.v, iw.b)
            ld.n(td2.w, iw.c)
        }

        val showOriginal = jw2(this, 1)
        ld.n(kd2.i, X2(null, showOriginal))

        val showSubstitution = jw2(this, 2)
        ld.n(kd2.j, X2(null, showSubstitution))

        val clear = ed2(this, 11)
        ld.n(kd2.k, X2(null, clear))

        wd2.c(ld, jw)
    }
}
