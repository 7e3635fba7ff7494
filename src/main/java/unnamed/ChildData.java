/*
 * A Compose modifier element that carries one isTarget flag and compares by that flag's value.
 * fold hands the element to the accumulator, while minusKey and any defer to shared helpers.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChildData implements ModifierElement {
    public boolean isTarget;

    @Override
    public final Modifier minusKey(Modifier composeModifier) {
        return IdentityToStringHelper.minusKey(this, composeModifier);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildData)) {
            return false;
        }
        return this.isTarget == ((ChildData) obj).isTarget;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, which keeps
        // hashCode consistent with equals.
        return this.isTarget ? 1231 : 1237;
    }

    @Override
    public final boolean any(Function1 function1) {
        return IdentityToStringHelper.any(this, function1);
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("ChildData(isTarget="), this.isTarget, ')');
    }
}
