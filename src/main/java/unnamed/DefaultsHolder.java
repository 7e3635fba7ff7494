/*
 * Singleton holding two shared defaults: a spring animation spec and a FixedSize built with 10.
 */
package unnamed;

public final class DefaultsHolder {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    public static final SpringAnimationSpec defaultSpacing = AnimationSpecs.spring(0.0f, 7, null);
    public static final FixedSize defaultSize = new FixedSize(10);
}
