/*
 * Paints runs of SVG text along a Path with the renderer's current fill and stroke paints,
 * advancing a running x offset after each run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class TextOnPathPainter extends TextRunPainter {
    public final SvgRenderer renderer;
    public final Path path;

    public TextOnPathPainter(SvgRenderer svgRenderer, Path path, float f) {
        super(svgRenderer, f, 0.0f);
        this.renderer = svgRenderer;
        this.path = path;
    }

    @Override
    public final void drawText(String str) {
        SvgRenderer svgRenderer = this.renderer;
        boolean visible = svgRenderer.isVisible();
        Path path = this.path;
        // Nothing is drawn when the renderer is not visible, yet x still advances. Fill is drawn
        // before stroke, so the stroke lies on top. x is the offset along the path and y the
        // offset away from it.
        if (visible) {
            SvgRenderState2 svgRenderState2 = svgRenderer.state;
            if (svgRenderState2.hasFill) {
                Canvas canvas = svgRenderer.canvas;
                float f = this.x;
                float f2 = this.y;
                Paint paint = svgRenderState2.fillPaint;
                canvas.drawTextOnPath(str, path, f, f2, paint);
            }
            SvgRenderState2 svgRenderState22 = svgRenderer.state;
            if (svgRenderState22.hasStroke) {
                Canvas canvas2 = svgRenderer.canvas;
                float f3 = this.x;
                float f4 = this.y;
                Paint paint2 = svgRenderState22.strokePaint;
                canvas2.drawTextOnPath(str, path, f3, f4, paint2);
            }
        }
        // The advance is measured with the fill paint even when only stroke is drawn; an x of 10
        // plus a measured width of 25 gives 35 for the next run.
        this.x = svgRenderer.state.fillPaint.measureText(str) + this.x;
    }
}
