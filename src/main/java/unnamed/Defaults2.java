/*
 * Holds one shared SpringAnimationSpec instance, built from null and 7.
 */
package unnamed;

public abstract class Defaults2 {

    public static final SpringAnimationSpec DEFAULT_INSTANCE = new SpringAnimationSpec(null, 7);

}
