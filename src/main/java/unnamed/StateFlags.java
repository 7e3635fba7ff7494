package unnamed;

/**
 * Two state checks that implementations report independently.
 */
public interface StateFlags {
    boolean isEnabled();

    boolean isVisible();
}
