/*
 * Animation evaluator with two modes chosen by type. A nonzero type interpolates floats through
 * the FloatEvaluator held in floatEvaluator and snaps results below 0.1 to 0. Type 0 morphs path
 * data segment by segment into a cached PathSegment array that the same floatEvaluator field
 * holds.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class PathDataEvaluator implements TypeEvaluator {
    /**
     * Holds a FloatEvaluator when type is nonzero and the reusable PathSegment array when type is
     * 0; each branch casts it unconditionally.
     */
    public Object floatEvaluator;
    public final int type;

    public PathDataEvaluator(int i) {
        this.type = i;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        int i = this.type;
        if (i != 0) {
            Float start = (Float) obj;
            Float end = (Float) obj2;
            float value = ((FloatEvaluator) this.floatEvaluator).evaluate(f, start, end);
            // From 0 to 1 at f = 0.05, the evaluator gives 0.05, which is below 0.1, so 0 is
            // returned.
            return value < 0.1f ? 0.0f : value;
        }
        PathSegment[] from = (PathSegment[]) obj;
        PathSegment[] to = (PathSegment[]) obj2;
        if (!PathDataUtils.canMorph(from, to)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        // The cache is replaced with a deep copy of from whenever it cannot morph with from, so
        // its shape always matches the input before it is written.
        if (!PathDataUtils.canMorph((PathSegment[]) this.floatEvaluator, from)) {
            this.floatEvaluator = PathDataUtils.deepCopy(from);
        }
        for (int index = 0; index < from.length; index++) {
            PathSegment target = ((PathSegment[]) this.floatEvaluator)[index];
            PathSegment start = from[index];
            PathSegment end = to[index];
            target.command = start.command;
            int j = 0;
            while (true) {
                float[] params = start.params;
                if (j >= params.length) {
                    break;
                }
                // Linear blend per parameter: with start 10, end 30 and f = 0.25, the result is 30
                // × 0.25 + 0.75 × 10 = 15.
                target.params[j] = (end.params[j] * f) + ((1.0f - f) * params[j]);
                j++;
            }
        }
        // The same array instance is returned on every call, so a caller keeping it sees it
        // overwritten by the next evaluation.
        return (PathSegment[]) this.floatEvaluator;
    }
}
