/*
 * A singleton NameSetProvider whose key, value and name getters all return the same shared
 * EmptySetValue instance.
 */
package unnamed;

import java.util.Set;

public final class EmptySetHolder extends NameSetProvider {
    public static final EmptySetHolder INSTANCE = new EmptySetHolder();

    @Override
    public final Set getKeys() {
        return EmptySetValue.INSTANCE;
    }

    @Override
    public final Set getValues() {
        return EmptySetValue.INSTANCE;
    }

    @Override
    public final Set getNames() {
        return EmptySetValue.INSTANCE;
    }
}
