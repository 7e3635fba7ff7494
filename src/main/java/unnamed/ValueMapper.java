package unnamed;

/**
 * Single-method contract that derives an object from a ModuleContext.
 */
public interface ValueMapper {
	Object apply2(ModuleContext providers);
}
