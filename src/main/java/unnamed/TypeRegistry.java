/*
 * A static initializer, run once when the class is initialized, registers DefaultEncoder for
 * TypeRegistry and RegisteredModel in a new EncoderRegistry. VERSION is 0.
 */
package unnamed;

public abstract class TypeRegistry {
    public static final int VERSION = 0;

    static {
        EncoderRegistry registry = new EncoderRegistry();
        registry.register(TypeRegistry.class, DefaultEncoder.INSTANCE);
        registry.register(RegisteredModel.class, DefaultEncoder.INSTANCE);
    }
}
