/*
 * Draws its child nodes under one cached transform and optional clip, and tracks whether every
 * descendant paints with a single solid RGB color. insertChild places a child, folds its brushes
 * or nested group state into that tracking, routes the child's invalidations to childInvalidator
 * and invalidates. draw rebuilds the matrix and clip path only while their dirty flags are set, so
 * code changing transform fields or clipPathData must also set the matching flag.
 */
package unnamed

class VectorGroup : VectorNode() {
    var name: String = ""

    // Stays true while every child draws with one and the same solid color.
    var isSingleColor: Boolean = true
    var singleColor: Long = ColorValue.unspecified

    /**
     * Compares only red, green and blue, so alpha is ignored, and unspecified colors are skipped.
     * The first real color is stored; a later one with different RGB clears the flag, and nothing
     * here sets it back to true.
     */
    fun updateColor(color: Long) {
        if (!isSingleColor) return

        if (color != ColorValue.unspecified) {
            if (this.singleColor == ColorValue.unspecified) {
                this.singleColor = color
            } else {
                if (ColorValue.red(this.singleColor) != ColorValue.red(color) ||
                    ColorValue.green(this.singleColor) != ColorValue.green(color) ||
                    ColorValue.blue(this.singleColor) != ColorValue.blue(color)
                ) {
                    isSingleColor = false
                    singleColor = ColorValue.unspecified
                }
            }
        }
    }

    /**
     * Null brushes leave the state alone, while any brush that is not a SolidBrush clears it. A
     * nested group counts only through its own flag and singleColor, and other node types change
     * nothing.
     */
    fun updateFlags(node: VectorNode) {
        if (node is TrimPathPainter) {
            node.fillBrush?.let {
                if (isSingleColor) {
                    if (it is SolidBrush) {
                        updateColor(it.color)
                    } else {
                        isSingleColor = false
                        singleColor = ColorValue.unspecified
                    }
                }
            }

            node.strokeBrush?.let {
                if (isSingleColor) {
                    if (it is SolidBrush) {
                        updateColor(it.color)
                    } else {
                        isSingleColor = false
                        singleColor = ColorValue.unspecified
                    }
                }
            }
        } else if (node is VectorGroup) {
            if (node.isSingleColor && this.isSingleColor) {
                updateColor(node.singleColor)
            } else {
                isSingleColor = false
                singleColor = ColorValue.unspecified
            }
        }
    }

    var invalidateListener: MultiActionLambda? = null
    override var invalidator: MultiActionLambda?
        get() = invalidateListener
        set(value) {
            invalidateListener = value
        }

    val childInvalidator: MultiActionLambda = MultiActionLambda(this, 5)

    val children = mutableListOf<VectorNode>()

    /**
     * An index inside the list replaces that child; any larger index appends at the end, so with 2
     * children index 5 lands at position 2. A replaced child's color stays folded into the
     * tracking.
     */
    fun insertChild(index: Int, instance: VectorNode) {
        if (index < children.size) {
            children[index] = instance
        } else {
            children.add(instance)
        }
        updateFlags(instance)
        instance.invalidator = childInvalidator
        invalidate()
    }

    var groupMatrix: FloatArray? = null

    var rotation: Float = 0.0f

    var scaleX = 1.0f

    var scaleY = 1.0f

    var pivotX: Float = 0.0f

    var pivotY: Float = 0.0f

    var translationX: Float = 0.0f

    var translationY: Float = 0.0f

    var isMatrixDirty = true

    var clipPath: PathShape? = null

    var clipPathData: List<PathNode> = VectorDefaults.emptyPath

    var isClipPathDirty = true

    override fun draw(drawScope: DrawScope) {
        if (isMatrixDirty) {
            var matrix = groupMatrix
            if (matrix == null) {
                matrix = MatrixOps.create()
                groupMatrix = matrix
            } else {
                MatrixOps.reset(matrix)
            }

            // Offsets by translation plus pivot, rotates, scales, then offsets back by the pivot,
            // the usual sequence for rotating and scaling about a pivot point.
            MatrixOps.translate(matrix, translationX + pivotX, translationY + pivotY, 0.0f)
            MatrixOps.rotateZ(matrix, rotation)
            // Scale the x, y and z columns; z keeps a scale of 1.
            for (index in 0..3) matrix[index] *= scaleX
            for (index in 4..7) matrix[index] *= scaleY
            for (index in 8..11) matrix[index] *= 1.0f
            MatrixOps.translate(matrix, -pivotX, -pivotY, 0.0f)

            isMatrixDirty = false
        }

        if (isClipPathDirty) {
            if (clipPathData.isNotEmpty()) {
                // The path object is created once and refilled on later rebuilds; with no clip
                // data no path is built and no clip is applied.
                val path = clipPath ?: CoroutineCalls.createPath().also { clipPath = it }
                PathUtils.toPath(clipPathData, path)
            }
            isClipPathDirty = false
        }

        val canvasDrawScope = drawScope.drawContext
        val oldSize = canvasDrawScope.size
        canvasDrawScope.canvas.save()
        val canvas = (canvasDrawScope.itemHeight as CustomTabsBuilder).context as Canvas2

        groupMatrix?.let {
            canvas.canvas.concat(it)
        }
        clipPath.let {
            if (clipPathData.isNotEmpty() && it != null) {
                canvas.canvas.clipPath(it, 1)
            }
        }

        children.forEach {
            it.draw(drawScope)
        }

        // Restoring undoes this group's matrix and clip before later siblings draw, and the size
        // is reset in case children changed it.
        canvasDrawScope.canvas.restore()
        canvasDrawScope.size = oldSize
    }

    /**
     * Each child follows a tab and ends with a newline, the first one sharing the name's line.
     */
    override fun toString(): String {
        return buildString {
            append("VGroup: ").append(name)
            children.forEach {
                append("\t").append(it.toString()).append("\n")
            }
        }
    }
}
