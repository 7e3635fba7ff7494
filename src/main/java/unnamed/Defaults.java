/*
 * Shared constants: a default size of 125.0f and a default SpecConfig.
 */
package unnamed;

public abstract class Defaults {
    public static final float DEFAULT_SIZE = 125.0f;
    public static final SpecConfig defaultSpec = new SpecConfig(null, 7);
}
