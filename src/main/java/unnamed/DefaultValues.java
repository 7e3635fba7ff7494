package unnamed;

public abstract class DefaultValues
{
    public static final KoinModule defaultBuilder;
    
    static {
        // Module built once when the class first loads.
        defaultBuilder = ModuleHelpersKt.module(new IndexedFactory(28));
    }
}
