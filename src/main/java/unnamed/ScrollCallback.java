/*
 * Callback that receives integer position and size changes.
 */
package unnamed;

public interface ScrollCallback {
    void onPositionChanged(int i);

    void onSizeChanged(int i);
}
