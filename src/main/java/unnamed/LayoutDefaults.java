/*
 * Shared defaults: a LocalColorScheme built from ProviderFactory2.trueValue, and a 48 by 48 size
 * packed into a long.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final LocalColorScheme DEFAULT_SPEC;
    public static final long DEFAULT_SIZE;

    static {
        DEFAULT_SPEC = new LocalColorScheme(ProviderFactory2.trueValue);
        DEFAULT_SIZE = AppUtils2.packSize(48.0f, 48.0f);
    }
}
