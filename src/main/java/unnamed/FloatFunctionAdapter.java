/*
 * Maps one float to another by calling the onDelta function of a DraggableScrollableState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FloatFunctionAdapter implements ScopeValue {
    public final DraggableScrollableState function;

    public FloatFunctionAdapter(DraggableScrollableState draggableScrollableState) {
        this.function = draggableScrollableState;
    }

    @Override
    public final float interpolate(float f) {
        // NaN yields 0 without calling the function. Any other input is boxed, passed to onDelta,
        // and the returned Number is unboxed.
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        return ((Number) ((Function1) this.function.onDelta).invoke(f)).floatValue();
    }
}
