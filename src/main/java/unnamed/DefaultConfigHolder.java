/*
 * Holds one shared default Config that is built once, when the class initializes.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final Config DEFAULT_CONFIG = new Config(LambdaBodies.CONTENT, false, -1759434350);
}
