/*
 * Implements DrawScope by drawing shapes, lines, paths and images onto drawParams.canvas. It uses
 * two paint holders, one for fill and one for stroke, each created on first use and then reused
 * for every later draw. Before each draw, applyPaint (solid color) or applyBrushPaint (brush or
 * none) picks a holder through selectPaint and updates only the properties that differ from the
 * native paint's current values. Because the holders persist between calls, any property that a
 * draw does not set keeps the value left by the previous draw. Unit conversions all derive from
 * drawParams.density.
 */
package unnamed

import android.graphics.Paint

class CanvasDrawScope : DrawScope {

    /**
     * Built by getStrokePaint and shared by stroke-style shapes and both line methods, so its
     * width, cap, miter and join change from one draw to the next.
     */
    @JvmField
    var strokePaint: PaintHolder? = null
    /**
     * Built by selectPaint for the FILL style on first use, then reused.
     */
    @JvmField
    var fillPaint: PaintHolder? = null

    /**
     * Every draw reads the canvas from here at call time, so reassigning its fields redirects
     * later draws without recreating the scope.
     */
    val drawParams: DrawParams
    val canvasWrapper: Canvas2

    /**
     * Starts with the default density, left-to-right direction, a new Stroke as canvas and an
     * empty size.
     */
    init {
        val density = MemberDescriptor.DEFAULT_DENSITY
        val direction = LayoutDirection.Ltr
        val canvas = Stroke()
        val size = Size.EMPTY
        val params = DrawParams()
        params.density = density
        params.layoutDirection = direction
        params.canvas = canvas
        params.size = size
        this.drawParams = params
        // Created after drawParams is assigned, so the params are already set if the wrapper reads
        // this scope.
        this.canvasWrapper = Canvas2(this)
    }

    companion object {
        /**
         * Prepares a solid-color paint: picks fill or stroke by style, folds alpha into the color,
         * clears any shader, and syncs color filter, blend mode and filter quality 1.
         */
        @JvmStatic
        fun applyPaint(
            scope: CanvasDrawScope,
            color: Long,
            style: MemberDescriptor,
            alpha: Float,
            colorFilter: ColorFilterHolder,
            blendMode: Int
        ): PaintHolder {
            val holder = scope.selectPaint(style)
            var col = color
            // Scales the color's own alpha instead of replacing it; for example, color alpha 0.8
            // with alpha 0.5 gives 0.4.
            if (alpha != 1.0f) {
                col = PackedColor.withAlpha(PackedColor.alpha(color) * alpha, color)
            }
            if (!PackedColor.areEqual(ColorKt.fromArgb((holder.nativePaint as Paint).color), col)) {
                holder.setColor(col)
            }
            // On Android a paint's shader overrides its color, so a shader left over from a brush
            // draw must be removed.
            if (holder.shader != null) {
                holder.setShader(null)
            }
            if (holder.colorFilter != colorFilter) {
                holder.setColorFilter(colorFilter)
            }
            if (!BlendModeKt.areEqual(holder.blendMode, blendMode)) {
                holder.setBlendMode(blendMode)
            }
            // Maps the native isFilterBitmap flag to 1 or 0, and sets quality 1 unless the flag
            // already maps to 1.
            if (!ImageUtils.areEqual(
                    if ((holder.nativePaint as Paint).isFilterBitmap) 1 else 0, 1
                )
            ) {
                holder.setFilterQuality(1)
            }
            return holder
        }
    }

    /**
     * Converts px to dp using the density, then dp to sp through DrawUtils.
     */
    override fun pxToSp(px: Float): Long {
        return DrawUtils.dpToSp(this, this.pxToDp(px))
    }

    /**
     * Turns the packed offset and size into edges; for example, top-left (10, 20) with size 30x40
     * gives left 10, top 20, right 40, bottom 60.
     */
    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: MemberDescriptor,
        colorFilter: ColorFilterHolder,
        blendMode: Int
    ) {
        val canvas = this.drawParams.canvas
        val left = PackedOffset.x(topLeft)
        val top = PackedOffset.y(topLeft)
        val offsetX = PackedOffset.x(topLeft)
        val right = Size.width(size) + offsetX
        val offsetY = PackedOffset.y(topLeft)
        canvas
            .drawRect(left, top, right, Size.height(size) + offsetY, applyPaint(this, color, style, alpha, colorFilter, blendMode))
    }

    /**
     * Divides by the density; at density 2.0, 10 gives 5.0.
     */
    override fun intToDp(value: Int): Float {
        return value / this.getDensity()
    }

    override fun pxToDp(px: Float): Float {
        return px / this.getDensity()
    }

    /**
     * Always draws with the stroke paint. With a brush, the brush configures the holder for the
     * canvas size and alpha; without one, only the paint alpha is synced.
     */
    override fun drawBrushLine(
        brush: PaintBrush?,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        alpha: Float,
        colorFilter: ColorFilterHolder,
        blendMode: Int
    ) {
        val canvas = this.drawParams.canvas
        val holder = this.getStrokePaint()
        if (brush != null) {
            brush.applyTo(alpha, this.canvasWrapper.getSize(), holder)
        } else {
            val currentAlpha = (holder.nativePaint as Paint).alpha
            // Native alpha runs from 0 to 255, so it is scaled to 0..1 before comparing; 255 reads
            // as 1.0.
            if (currentAlpha / 255.0f != alpha) {
                holder.setAlpha(alpha)
            }
        }
        if (holder.colorFilter != colorFilter) {
            holder.setColorFilter(colorFilter)
        }
        if (!BlendModeKt.areEqual(holder.blendMode, blendMode)) {
            holder.setBlendMode(blendMode)
        }
        val paint = holder.nativePaint as Paint
        if (paint.strokeWidth != strokeWidth) {
            holder.setStrokeWidth(strokeWidth)
        }
        // Lines fix the miter at 4 and the join at 0, overwriting whatever a previous stroke style
        // left on the shared paint.
        if (paint.strokeMiter != 4.0f) {
            (holder.nativePaint as Paint).strokeMiter = 4.0f
        }
        if (!StrokeCap.areEqual(holder.getStrokeCap(), cap)) {
            holder.setStrokeCap(cap)
        }
        if (!StrokeJoin.areEqual(holder.getStrokeJoin(), 0)) {
            holder.setStrokeJoin(0)
        }
        if (null != null) {
            (holder.nativePaint as Paint).pathEffect = null
        }
        if (!ImageUtils.areEqual(if (paint.isFilterBitmap) 1 else 0, 1)) {
            holder.setFilterQuality(1)
        }
        canvas.drawLine(start, end, holder)
    }

    /**
     * Passing a null brush makes applyBrushPaint reset the color to PackedColor.DEFAULT, so only
     * alpha, filter, blend mode and the given filter quality affect the image.
     */
    override fun drawImage(
        image: Layout2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: MemberDescriptor,
        colorFilter: ColorFilterHolder,
        blendMode: Int,
        filterQuality: Int
    ) {
        val canvas = this.drawParams.canvas
        canvas.drawImageRect(
            image, srcOffset, srcSize, dstOffset, dstSize,
            applyBrushPaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    override fun getFontScale(): Float {
        return this.drawParams.density.getFontScale()
    }

    override fun dpToPx(dp: Float): Float {
        return dp * this.getDensity()
    }

    override fun getDrawContext(): Canvas2 {
        return this.canvasWrapper
    }

    override fun drawPath(
        path: GraphicsPath,
        color: Long,
        alpha: Float,
        style: MemberDescriptor,
        colorFilter: ColorFilterHolder,
        blendMode: Int
    ) {
        this.drawParams.canvas
            .drawPath(path, applyPaint(this, color, style, alpha, colorFilter, blendMode))
    }

    /**
     * Rounds the float from spToPx to the nearest Int.
     */
    override fun roundSpToPx(value: Long): Int {
        return MathUtil.roundToInt(this.spToPx(value))
    }

    override fun roundDpToPx(dp: Float): Int {
        return DrawUtils.roundDpToPx(this, dp)
    }

    /**
     * Sets up the paint like drawBrushLine, but with a solid color: alpha is folded into the color
     * and the shader is cleared, instead of setting the paint alpha.
     */
    override fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        alpha: Float,
        colorFilter: ColorFilterHolder,
        blendMode: Int
    ) {
        val canvas = this.drawParams.canvas
        val holder = this.getStrokePaint()
        var lineColor = color
        if (alpha != 1.0f) {
            lineColor = PackedColor.withAlpha(PackedColor.alpha(color) * alpha, color)
        }
        if (!PackedColor.areEqual(ColorKt.fromArgb((holder.nativePaint as Paint).color), lineColor)) {
            holder.setColor(lineColor)
        }
        if (holder.shader != null) {
            holder.setShader(null)
        }
        if (holder.colorFilter != colorFilter) {
            holder.setColorFilter(colorFilter)
        }
        if (!BlendModeKt.areEqual(holder.blendMode, blendMode)) {
            holder.setBlendMode(blendMode)
        }
        val paint = holder.nativePaint as Paint
        if (paint.strokeWidth != strokeWidth) {
            holder.setStrokeWidth(strokeWidth)
        }
        if (paint.strokeMiter != 4.0f) {
            (holder.nativePaint as Paint).strokeMiter = 4.0f
        }
        if (!StrokeCap.areEqual(holder.getStrokeCap(), cap)) {
            holder.setStrokeCap(cap)
        }
        if (!StrokeJoin.areEqual(holder.getStrokeJoin(), 0)) {
            holder.setStrokeJoin(0)
        }
        if (null != null) {
            (holder.nativePaint as Paint).pathEffect = null
        }
        if (!ImageUtils.areEqual(if (paint.isFilterBitmap) 1 else 0, 1)) {
            holder.setFilterQuality(1)
        }
        canvas.drawLine(start, end, holder)
    }

    override fun getCenter(): Long {
        return SizeKt.center(this.canvasWrapper.getSize())
    }

    override fun getSize(): Long {
        return this.canvasWrapper.getSize()
    }

    /**
     * Brush paths always use filter quality 1.
     */
    override fun drawBrushPath(path: PathShape, brush: PaintBrush, alpha: Float, style: MemberDescriptor, colorFilter: ColorFilterHolder, blendMode: Int) {
        this.drawParams
            .canvas
            .drawPath(path, this.applyBrushPaint(brush, style, alpha, colorFilter, blendMode, 1))
    }

    override fun toSize(value: Long): Long {
        return DrawUtils.toSize(value, this)
    }

    /**
     * Brush counterpart of applyPaint. With a brush, the brush writes into the holder using alpha
     * and the canvas size. With null, the shader is cleared, the color is reset to
     * PackedColor.DEFAULT and alpha is set directly. Unlike applyPaint, filter quality comes from
     * the caller.
     */
    fun applyBrushPaint(
        brush: PaintBrush?,
        style: MemberDescriptor,
        alpha: Float,
        colorFilter: ColorFilterHolder,
        blendMode: Int,
        filterQuality: Int
    ): PaintHolder {
        val holder = this.selectPaint(style)
        if (brush != null) {
            brush.applyTo(alpha, this.canvasWrapper.getSize(), holder)
        } else {
            if (holder.shader != null) {
                holder.setShader(null)
            }
            val currentColor = ColorKt.fromArgb((holder.nativePaint as Paint).color)
            val defaultColor = PackedColor.DEFAULT
            if (!PackedColor.areEqual(currentColor, defaultColor)) {
                holder.setColor(defaultColor)
            }
            val currentAlpha = (holder.nativePaint as Paint).alpha
            // Compares the native 0..255 alpha scaled to 0..1 against the requested alpha.
            if (currentAlpha / 255.0f != alpha) {
                holder.setAlpha(alpha)
            }
        }
        if (holder.colorFilter != colorFilter) {
            holder.setColorFilter(colorFilter)
        }
        if (!BlendModeKt.areEqual(holder.blendMode, blendMode)) {
            holder.setBlendMode(blendMode)
        }
        if (!ImageUtils.areEqual(
                if ((holder.nativePaint as Paint).isFilterBitmap) 1 else 0, filterQuality
            )
        ) {
            holder.setFilterQuality(filterQuality)
        }
        return holder
    }

    /**
     * Creates the stroke paint with style 1 on first call and caches it; every later call returns
     * that same instance.
     */
    fun getStrokePaint(): PaintHolder {
        var paint = this.strokePaint
        if (paint == null) {
            paint = OffsetFactory.newPaint()
            paint.setStyle(1)
            this.strokePaint = paint
        }
        return paint
    }

    /**
     * FILL returns the cached fill paint, created with style 0 on first use. Any StrokeStyle
     * returns the stroke paint after syncing its width, cap, miter and join from the style. Any
     * other style throws.
     */
    fun selectPaint(style: MemberDescriptor): PaintHolder {
        val fill: PaintHolder
        if (style == CaptionText.FILL) {
            fill = this.fillPaint
                ?: OffsetFactory.newPaint().also {
                    it.setStyle(0)
                    this.fillPaint = it
                }
            return fill
        }
        if (style !is StrokeStyle) {
            throw UnexpectedOrdinalException(0)
        }
        val stroke = this.getStrokePaint()
        val paint = stroke.nativePaint as Paint
        val strokeWidth = paint.strokeWidth
        val strokeStyle = style
        val width = strokeStyle.width
        // Each stroke attribute is written only when it differs from the native paint's current
        // value.
        if (strokeWidth != width) {
            stroke.setStrokeWidth(width)
        }
        val currentCap = stroke.getStrokeCap()
        val cap = strokeStyle.cap
        if (!StrokeCap.areEqual(currentCap, cap)) {
            stroke.setStrokeCap(cap)
        }
        val strokeMiter = paint.strokeMiter
        val miter = strokeStyle.miter
        if (strokeMiter != miter) {
            (stroke.nativePaint as Paint).strokeMiter = miter
        }
        val currentJoin = stroke.getStrokeJoin()
        val join = strokeStyle.join
        if (!StrokeJoin.areEqual(currentJoin, join)) {
            stroke.setStrokeJoin(join)
        }
        if (null != null) {
            (stroke.nativePaint as Paint).pathEffect = null
        }
        return stroke
    }

    override fun spToPx(value: Long): Float {
        return DrawUtils.spToPx(value, this)
    }

    /**
     * Circles drawn with a brush always use filter quality 1.
     */
    override fun drawBrushCircle(
        brush: DerivedBrush,
        radius: Float,
        center: Long,
        alpha: Float,
        style: MemberDescriptor,
        colorFilter: ColorFilterHolder,
        blendMode: Int
    ) {
        this.drawParams.canvas
            .drawCircle(
                radius, center, this.applyBrushPaint(brush, style, alpha, colorFilter, blendMode, 1)
            )
    }

    /**
     * Computes the bounds the same way as drawRect; the start and sweep angles pass through
     * unchanged.
     */
    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: MemberDescriptor,
        colorFilter: ColorFilterHolder,
        blendMode: Int
    ) {
        val canvas = this.drawParams.canvas
        val left = PackedOffset.x(topLeft)
        val top = PackedOffset.y(topLeft)
        val offsetX = PackedOffset.x(topLeft)
        val right = Size.width(size) + offsetX
        val offsetY = PackedOffset.y(topLeft)
        canvas.drawArc(
            left, top, right,
            Size.height(size) + offsetY, startAngle, sweepAngle, applyPaint(this, color, style, alpha, colorFilter, blendMode)
        )
    }

    /**
     * Every px, dp and int conversion in this class divides or multiplies by this value.
     */
    override fun getDensity(): Float {
        return this.drawParams.density.getDensity()
    }

    override fun getLayoutDirection(): LayoutDirection {
        return this.drawParams.layoutDirection
    }

    override fun toDpSize(value: Long): Long {
        return DrawUtils.toDpSize(value, this)
    }

    override fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: MemberDescriptor,
        colorFilter: ColorFilterHolder,
        blendMode: Int
    ) {
        this.drawParams.canvas
            .drawCircle(radius, center, applyPaint(this, color, style, alpha, colorFilter, blendMode))
    }

    /**
     * Splits the packed corner radius into separate x and y radii for the canvas call.
     */
    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: MemberDescriptor,
        alpha: Float,
        colorFilter: ColorFilterHolder,
        blendMode: Int
    ) {
        val canvas = this.drawParams.canvas
        val left = PackedOffset.x(topLeft)
        val top = PackedOffset.y(topLeft)
        val offsetX = PackedOffset.x(topLeft)
        val right = Size.width(size) + offsetX
        val offsetY = PackedOffset.y(topLeft)
        canvas.drawRoundRect(
            left, top, right, Size.height(size) + offsetY, PackedRadius.x(cornerRadius), PackedRadius.y(cornerRadius),
            applyPaint(this, color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun spToDp(value: Long): Float {
        return DrawUtils.spToDp(value, this)
    }
}
