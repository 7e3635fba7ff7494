/*
 * Builds one Koin module at class load from an indexed factory.
 */
package unnamed;

public abstract class DefaultValues
{
    public static final org.koin.core.module.Module defaultBuilder;
    
    static {
        defaultBuilder = ModuleHelpersKt.module(new IndexedFactory(28));
    }
}
