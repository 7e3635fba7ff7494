/*
 * Modifier element that wraps a Function1 block, passing it with the constant 6 to ValueHolder.
 * Each instance owns its own ModifierState.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionalElement extends ValueHolder implements ModifierElement {
    public final ModifierState state = new ModifierState();

    public FunctionalElement(final Function1 block) {
        super(block, 6);
    }

    @Override
    public final Modifier then(final Modifier composeModifier) {
        // Chaining is delegated to IdentityToStringHelper, as is any().
        return IdentityToStringHelper.combine(this, composeModifier);
    }

    @Override
    public final Object foldIn(final Object o, final Function2 function2) {
        // As a single element, folding applies the operation exactly once and returns function2(o,
        // this).
        return function2.invoke(o, this);
    }

    @Override
    public final boolean any(final Function1 function1) {
        return IdentityToStringHelper.any(this, function1);
    }
}
