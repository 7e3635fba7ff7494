/*
 * A composable restart lambda that, given a composer, runs content rendering again for kind 0 or
 * fallback rendering for any other kind, using updated change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecompositionBlock implements Function2 {
    public final BaseViewModel content;
    public final int kind;
    public final int changed;

    public RecompositionBlock(BaseViewModel element, int n, int kind) {
        this.kind = kind;
        this.content = element;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        switch (kind) {
            case 0:
                // The second argument must be an Integer, because getClass only forces the cast to
                // be checked. Bit 0 of the saved changed value is set before the flags are
                // updated.
                Composer composer2 = (Composer) composer;
                ((Integer) arg2).getClass();
                int flags = ChangedBits.updateChangedFlags(changed | 1);
                BlendModeKt.renderContent(content, composer2, flags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) arg2).getClass();
                int changed = ChangedBits.updateChangedFlags(this.changed | 1);
                BlendModeKt.renderFallback(content, composer3, changed);
                return Unit.INSTANCE;
        }
    }
}
