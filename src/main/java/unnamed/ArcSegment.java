/*
 * Builds a quarter-circle corner path: one arc from 180 to 270 degrees inside a square whose side
 * is 2 × radius × interpolation, plus a matching shadow step.
 */
package unnamed;

public final class ArcSegment extends CompletableFactory {
    @Override
    public final void buildPath(OutlinePath path, float interpolation, float radius) {
        path.reset(radius * interpolation, 180.0F, 90.0F);
        float size = radius * 2.0F * interpolation;
        ArcStep arc = new ArcStep(0.0F, 0.0F, size, size);
        arc.startAngle = 180.0F;
        arc.sweepAngle = 90.0F;
        path.operations.add(arc);
        ArcShadowStep shadow = new ArcShadowStep(arc);
        path.addShadowUpTo(180.0F);
        path.shadowOperations.add(shadow);
        path.currentAngle = 270.0F;
        // The endpoint lies on the arc at 270 degrees: for size 10, center 5 and radius 5 give (5
        // + 0, 5 - 5) = (5, 0), the top middle of the box.
        float center = (0.0F + size) * 0.5F;
        float arcRadius = (size - 0.0F) / 2.0F;
        double angle = 270.0F;
        path.endX = (float) Math.cos(Math.toRadians(angle)) * arcRadius + center;
        path.endY = arcRadius * (float) Math.sin(Math.toRadians(angle)) + center;
    }
}
