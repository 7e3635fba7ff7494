/*
 * Turns an OutlineShape into an Android Outline plus clip geometry for a layer, and hit-tests
 * points against the same shape. update records the inputs and sets dirty when any of them change.
 * refresh runs at the start of getOutline and draw and rebuilds only while dirty. It leaves either
 * a plain rect, a simple round rect whose radius is kept in alpha, or a path in outlinePath, and
 * draw clips by whichever of these is set.
 */
package unnamed

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build

class ShapeOutlineHolder(density: ScreenDensity) {

    /**
     * Set by update when an input changes and cleared by refresh. A change written directly to
     * size is only picked up once dirty is also set.
     */
    var dirty: Boolean = false

    var clipEnabled: Boolean = false

    var size: Long = ConvertUtils.Zero

    /**
     * Top-left corner of the last computed shape. draw uses it, together with outlineSize, as the
     * clip bounds.
     */
    var offset: Long = ValueWrapper.Zero

    var outlineSize: Long = size

    var shape: ShapeOutline? = null

    var density: ScreenDensity = density

    var layoutDirection: LayoutDir = LayoutDir.Ltr

    var shapeDefinition: OutlineShape = DurationChecks.defaultShape

    /**
     * After refresh this holds the corner radius of a simple round rect, and 0 otherwise. draw
     * treats any positive value as the round-rect case.
     */
    var alpha: Float = 0.0f

    /**
     * Set only for rounded shapes that GoogleIdTokenParser.isSimple rejects. draw clips to this
     * path ahead of any other case.
     */
    var outlinePath: ShapePath? = null

    var needsClip: Boolean = false

    /**
     * Path reused across refreshes for non-simple rounded shapes.
     */
    var path: PathWrapper? = null

    val outline: Outline = Outline().apply { alpha = 1.0f }

    /**
     * Cleared only when a non-convex path cannot be given to the Outline. getOutline then returns
     * null.
     */
    var canClip: Boolean = true

    /**
     * Cache for draw: the round rect last built from offset, outlineSize and alpha, together with
     * its path.
     */
    var roundRectPath: ShapePath? = null
    var roundRect: RoundedRect? = null

    fun getOutline(): Outline? {
        refresh()
        return if (clipEnabled && canClip) outline else null
    }

    // This checks the hit of a point by considering if it conforms
    // to the Outline instance.
    fun isPointInside(point: Long): Boolean {
        if (!clipEnabled) {
            return true
        }
        // If we don't have a valid shape yet, then don't clip
        val shape = shape ?: return true
        val x = ValueWrapper.x(point)
        val y = ValueWrapper.y(point)
        return when (shape) {
            is RectOutline -> {
                val rect = shape.rect
                // Half-open test: for a rect from 0 to 10, x = 0 hits and x = 10 misses.
                rect.left <= x && x < rect.right && rect.top <= y && y < rect.bottom
            }
            is RoundedOutline -> {
                val rect = shape.roundRect
                // Points outside the bounding box miss before any radius is examined.
                if (x < rect.left || x >= rect.right || y < rect.top || y >= rect.bottom) {
                    false
                } else if (MathUtil.radiusX(rect.topRight) + MathUtil.radiusX(rect.topLeft) <= rect.width &&
                    MathUtil.radiusX(rect.bottomRight) + MathUtil.radiusX(rect.bottomLeft) <= rect.width &&
                    MathUtil.radiusY(rect.bottomLeft) + MathUtil.radiusY(rect.topLeft) <= rect.height &&
                    MathUtil.radiusY(rect.bottomRight) + MathUtil.radiusY(rect.topRight) <= rect.height
                ) {
                    // Reached only when opposing radii fit within the width and height. Each
                    // corner centre is the edge moved in by its radii: left 0, top 0 and top-left
                    // radii 10 give (10, 10).
                    val topLeftX = MathUtil.radiusX(rect.topLeft) + rect.left
                    val topLeftY = MathUtil.radiusY(rect.topLeft) + rect.top
                    val topRightX = rect.right - MathUtil.radiusX(rect.topRight)
                    val topRightY = rect.top + MathUtil.radiusY(rect.topRight)
                    val bottomRightX = rect.right - MathUtil.radiusX(rect.bottomRight)
                    val bottomRightY = rect.bottom - MathUtil.radiusY(rect.bottomRight)
                    val bottomLeftY = rect.bottom - MathUtil.radiusY(rect.bottomLeft)
                    val bottomLeftX = MathUtil.radiusX(rect.bottomLeft) + rect.left
                    // A point above and left of a centre lies in that corner box and is tested
                    // against the corner curve. A point in no corner box lies in the
                    // straight-edged part and hits.
                    if (x < topLeftX && y < topLeftY) {
                        RoundRectMath.isInCorner(x, y, rect.topLeft, topLeftX, topLeftY)
                    } else if (x < bottomLeftX && y > bottomLeftY) {
                        RoundRectMath.isInCorner(x, y, rect.bottomLeft, bottomLeftX, bottomLeftY)
                    } else if (x > topRightX && y < topRightY) {
                        RoundRectMath.isInCorner(x, y, rect.topRight, topRightX, topRightY)
                    } else if (x > bottomRightX && y > bottomRightY) {
                        RoundRectMath.isInCorner(x, y, rect.bottomRight, bottomRightX, bottomRightY)
                    } else {
                        true
                    }
                } else {
                    // Corner radii overlap: intersect a tiny square around the point with the shape path
                    val roundRectPath = CoroutineCalls.newPath()
                    roundRectPath.addRoundRect(rect)
                    // Square 0.01 wide, centred on the point, used as the probe area.
                    val touchRect = BoundsRect(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f)
                    val touchPath = CoroutineCalls.newPath()
                    val left = touchRect.left
                    // A NaN coordinate would make the probe undefined, so it fails fast and names
                    // the side.
                    if (left.isNaN()) {
                        throw IllegalStateException("Rect.left is NaN")
                    }
                    val top = touchRect.top
                    if (top.isNaN()) {
                        throw IllegalStateException("Rect.top is NaN")
                    }
                    val right = touchRect.right
                    if (right.isNaN()) {
                        throw IllegalStateException("Rect.right is NaN")
                    }
                    val bottom = touchRect.bottom
                    if (bottom.isNaN()) {
                        throw IllegalStateException("Rect.bottom is NaN")
                    }
                    if (touchPath.rectF == null) {
                        touchPath.rectF = RectF()
                    }
                    touchPath.rectF!!.set(left, top, right, bottom)
                    touchPath.path.addRect(touchPath.rectF!!, Path.Direction.CCW)
                    val intersection = CoroutineCalls.newPath()
                    intersection.op(roundRectPath, touchPath, 1)
                    // A non-empty intersection means the probe touches the shape, so the point
                    // hits.
                    val empty = intersection.path.isEmpty
                    intersection.reset()
                    touchPath.reset()
                    !empty
                }
            }
        }
    }

    fun refresh() {
        // Nothing is recomputed until update, or a caller, marks the holder dirty.
        if (!dirty) {
            return
        }
        // Derived state is cleared first, so a shape that changes kind keeps nothing from before.
        // Without this, a rect that follows a rounded shape would still be clipped by the old
        // path.
        offset = ValueWrapper.Zero
        val size = size
        outlineSize = size

        alpha = 0.0f
        outlinePath = null
        dirty = false
        needsClip = false

        // The !(w > 0f) form also treats NaN sizes as empty. The outline is then empty, while
        // offset and outlineSize keep the full size, so draw clips to (0, 0, size).
        if (!clipEnabled || !(ConvertUtils.width(size) > 0f) || !(ConvertUtils.height(this.size) > 0f)) {
            outline.setEmpty()
            return
        }

        canClip = true
        val shape =
            shapeDefinition.createOutline(this.size, layoutDirection, density)
        this.shape = shape

        when (shape) {
            is RectOutline -> {
                @Suppress("NAME_SHADOWING")
                val shape = shape.rect
                // offset and outlineSize take the shape bounds for draw. The outline gets the same
                // bounds rounded to whole pixels.
                offset = DurationChecks.offsetOf(shape.left, shape.top)
                outlineSize =
                    SizeKt.sizeOf(shape.width, shape.height)
                outline.setRect(
                    RoundingUtil.round(shape.left),
                    RoundingUtil.round(shape.top),
                    RoundingUtil.round(shape.right),
                    RoundingUtil.round(shape.bottom)
                )
            }
            is RoundedOutline -> {
                @Suppress("NAME_SHADOWING")
                val shape = shape.roundRect
                val cornerRadius = MathUtil.radiusX(shape.topLeft)
                offset = DurationChecks.offsetOf(shape.left, shape.top)
                outlineSize =
                    SizeKt.sizeOf(shape.width, shape.height)
                if (GoogleIdTokenParser.isSimple(shape)) {
                    outline.setRoundRect(
                        RoundingUtil.round(shape.left),
                        RoundingUtil.round(shape.top),
                        RoundingUtil.round(shape.right),
                        RoundingUtil.round(shape.bottom),
                        cornerRadius
                    )
                    // A positive radius sends draw down the round-rect branch. A radius of 0 falls
                    // back to clipRect.
                    this.alpha = cornerRadius
                } else {
                    val roundRectPath = path ?: CoroutineCalls.newPath().also {
                        path = it
                    }
                    roundRectPath.reset()
                    roundRectPath.addRoundRect(shape)
                    // On API levels up to P the Outline accepts only convex paths. A concave shape
                    // therefore leaves the outline empty, turns off getOutline and sets needsClip.
                    if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) &&
                        !roundRectPath.path.isConvex) {
                        canClip = false
                        outline.setEmpty()
                        needsClip = true
                    } else {
                        outline.setConvexPath(roundRectPath.path)
                        needsClip = !outline.canClip()
                    }

                    // Stored in both branches, so draw clips by this path rather than by a rect or
                    // radius.
                    this.outlinePath = roundRectPath
                }
            }
        }
    }

    fun draw(se: CanvasScope) {
        refresh()

        val outlinePath = outlinePath
        // Order of precedence: a stored path first, then a positive radius, then a plain rect.
        if (outlinePath != null) {
            se.clipPath(outlinePath, 1)
        } else {
            val alpha = alpha
            if (alpha > 0f) {
                var roundRectPath = roundRectPath
                var roundRect = roundRect

                @Suppress("NAME_SHADOWING")
                val offset = offset
                @Suppress("NAME_SHADOWING")
                val outlineSize = outlineSize

                // The cached path is reused only if its rect matches the current offset and size
                // and its top-left radius equals alpha. For example, offset (0, 0), size 100 x 40
                // and radius 8 need RoundedRect(0, 0, 100, 40) with radius 8.
                val hasValidRoundRect = roundRectPath != null &&
                        roundRect != null &&
                        GoogleIdTokenParser.isSimple(roundRect) &&
                        roundRect.left == ValueWrapper.x(offset) &&
                        roundRect.top == ValueWrapper.y(offset) &&
                        roundRect.right == ValueWrapper.x(offset) + ConvertUtils.width(
                    outlineSize
                ) &&
                        roundRect.bottom == ValueWrapper.y(offset) + ConvertUtils.height(
                    outlineSize
                ) &&
                        MathUtil.radiusX(roundRect.topLeft) == alpha

                if (!hasValidRoundRect) {
                    val cornerRadius = this.alpha
                    val radius = RadiusFactory.radiusOf(cornerRadius, cornerRadius)
                    val corner = RadiusFactory.radiusOf(MathUtil.radiusX(radius), MathUtil.radiusY(radius))
                    roundRect = RoundedRect(
                        ValueWrapper.x(this.offset),
                        ValueWrapper.y(this.offset),
                        ValueWrapper.x(this.offset) + ConvertUtils.width(this.outlineSize),
                        ValueWrapper.y(this.offset) + ConvertUtils.height(this.outlineSize),
                        corner,
                        corner,
                        corner,
                        corner
                    )
                    if (roundRectPath == null) {
                        roundRectPath = CoroutineCalls.newPath()
                    } else {
                        (roundRectPath as PathWrapper).reset()
                    }
                    (roundRectPath as PathWrapper).addRoundRect(roundRect)
                    this.roundRect = roundRect
                    this.roundRectPath = roundRectPath
                }
                se.clipPath(roundRectPath!!, 1)
            } else {
                se.clipRect(
                    ValueWrapper.x(offset),
                    ValueWrapper.y(offset),
                    ValueWrapper.x(offset) + ConvertUtils.width(outlineSize),
                    ValueWrapper.y(offset) + ConvertUtils.height(outlineSize),
                    1
                )
            }
        }
    }

    fun update(
        shapeDefinition: OutlineShape,
        alpha: Float,
        clipEnabled: Boolean,
        elevation: Float,
        layoutDirection: LayoutDir,
        density: ScreenDensity
    ): Boolean {

        // Alpha goes straight to the Outline without setting dirty.
        outline.alpha = alpha

        var invalidated = false

        // Only a shape change makes the return value true. The other changes below set dirty
        // without affecting it.
        if (this.shapeDefinition != shapeDefinition) {
            this.shapeDefinition = shapeDefinition
            dirty = true
            invalidated = true
        }
        // A positive elevation turns clipping on even when clipEnabled is false. For example,
        // elevation 4 with no clip still builds an outline.
        val isClipping = clipEnabled || elevation > 0f
        if (this.clipEnabled != isClipping) {
            this.clipEnabled = isClipping
            dirty = true
        }
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection
            dirty = true
        }
        if (this.density != density) {
            this.density = density
            dirty = true
        }
        return invalidated
    }
}
