/*
 * Holds one shared ContentFunction default built from HintTextLambda.
 */
package unnamed;

public abstract class DefaultParams {
    public static final ContentFunction DEFAULT_CONFIG = new ContentFunction(ComposeLambdas.HintTextLambda, false, -1878657806);
}
