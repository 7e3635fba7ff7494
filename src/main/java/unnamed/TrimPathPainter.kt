/*
 * Vector node that builds a path from pathData, optionally keeps only a trimmed fraction of it,
 * and fills then strokes the result. draw rebuilds everything when pathDirty is set and only the
 * trim when pathChanged is set, then clears both flags. The stroke style is cached until
 * styleDirty is set.
 */
package unnamed

import android.graphics.Path

class TrimPathPainter : VectorNode() {

    var pathData: Any? = EmptyCollections.list
    var fillBrush: CoroutineCalls? = null
    var fillAlpha = 1f

    var strokeBrush: CoroutineCalls? = null
    var strokeAlpha = 1f
    var strokeWidth = 0f
    var strokeMiter = 4f
    var strokeCap: Int = 0
    var strokeJoin: Int = 0

    var trimPathStart = 0f
    var trimPathEnd = 1f
    var trimPathOffset = 0f

    var strokeStyle: StrokeStyle? = null
    /**
     * pathDirty forces a rebuild from pathData and a new trim; pathChanged only recomputes the
     * trim from the existing fillPath.
     */
    var pathChanged = false
    var pathDirty = true
    var styleDirty = true

    val fillPath = CoroutineCalls.newPath()
    /**
     * renderPath is fillPath itself while the trim covers the whole path, and a separate path
     * otherwise.
     */
    var renderPath = fillPath
    val pathMeasure = LazyFactory.create(LazyInitMode.NONE, ProviderLambda.measureInit)

    override fun draw(scope: PaintScope) {
        if (pathDirty) {
            // pathData must hold a List here, or the cast throws.
            PathUtils.toPath(pathData as List<*>, fillPath)
            updateTrimmedPath()
        } else if (pathChanged) {
            updateTrimmedPath()
        }
        pathDirty = false
        pathChanged = false

        fillBrush?.let {
            DrawUtils.drawPath(scope, renderPath, it, fillAlpha, null, 56)
        }

        strokeBrush?.let {
            var localStroke = strokeStyle
            // A new stroke style is built only when styleDirty is set or none exists yet, then
            // reused on later draws.
            if (styleDirty || localStroke == null) {
                localStroke = StrokeStyle(strokeWidth, strokeMiter, strokeCap, strokeJoin, 16)
                strokeStyle = localStroke
                styleDirty = false
            }
            DrawUtils.drawPath(scope, renderPath, it, strokeAlpha, localStroke, 48)
        }
    }

    fun updateTrimmedPath() {
        // Any trim other than start 0 and end 1 needs its own path. It is created on first use and
        // afterwards rewound, keeping its EVEN_ODD or other fill type.
        if (trimPathStart != 0f || trimPathEnd != 1f) {
            if (renderPath == fillPath) {
                renderPath = CoroutineCalls.newPath()
            } else {
                val fillType = if (renderPath.path.fillType == Path.FillType.EVEN_ODD) 1 else 0
                renderPath.path.rewind()
                renderPath.setFillType(fillType)
            }
        } else {
            renderPath = fillPath
            return
        }

        pathMeasure.value.platformMeasure.setPath(fillPath.path, false)

        val totalLength = pathMeasure.value.platformMeasure.length
        // Offset shifts both ends, wrapping past 1. For example, start 0.5, end 0.9 and offset 0.3
        // give start 0.8 and end 0.2 of the length.
        val start = ((trimPathStart + trimPathOffset) % 1f) * totalLength
        val end = ((trimPathEnd + trimPathOffset) % 1f) * totalLength
        // A wrapped range is drawn as two segments. In the example above these run from 0.8 of the
        // length to the end, then from 0 to 0.2. End 1 with offset 0 also wraps to 0, so start 0.5
        // gives the segment from 0.5 to the end plus an empty one.
        if (start > end) {
            pathMeasure.value.segment(start, totalLength, renderPath)
            pathMeasure.value.segment(0f, end, renderPath)
        } else {
            pathMeasure.value.segment(start, end, renderPath)
        }
    }

    override fun toString(): String = fillPath.toString()
}
