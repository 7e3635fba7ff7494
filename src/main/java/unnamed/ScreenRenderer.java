package unnamed;

/**
 * Renders on a lifecycle event from the given source.
 */
public interface ScreenRenderer extends LifecycleCallback {
    void render(LifecycleSource lifecycleOwner, LifecycleEvent event);
}
