/*
 * Holds one shared ComposableBlock built from a fixed lambda and key.
 */
package unnamed;

public abstract class SharedDefaults {

    public static final ComposableBlock DEFAULT_CONFIG = new ComposableBlock(ComposeLambdaFunction.ANIMATED_VISIBILITY_CONTENT, false, -905460537);
}
