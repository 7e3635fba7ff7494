/*
 * A two-argument Compose function object that receives a Composer and renders content for the
 * stored IndicatorType, returning Unit. Mode 0 renders the indicator content and every other mode
 * renders the indicator label.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int mode;
    public final IndicatorType block;
    public final int flags;

    public ComposableLambda2(IndicatorType block, int flags, int mode) {
        this.mode = mode;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any mode other than 0, including negative ones, takes the label branch.
        switch (mode) {
            case 0:
                // Bit 1 is ORed into the stored flags before updateFlags, so the value passed to
                // it always has that bit set.
                int changedFlags = ComposerUtils.updateFlags(this.flags | 1);
                IndicatorType indicatorType = this.block;
                ColorKt.IndicatorContent(indicatorType, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int otherChangedFlags = ComposerUtils.updateFlags(this.flags | 1);
                IndicatorType otherIndicatorType = this.block;
                ColorKt.IndicatorLabel(otherIndicatorType, composer, otherChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
