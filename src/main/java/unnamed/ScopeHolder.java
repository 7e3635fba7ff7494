/*
 * Holds one static LazyValue, created from ProviderLambda.scopeProvider when the class loads.
 */
package unnamed;

public abstract class ScopeHolder {
    public static final LazyValue lazyScope = HoverEventChecks.createLazy(ProviderLambda.scopeProvider);
}
