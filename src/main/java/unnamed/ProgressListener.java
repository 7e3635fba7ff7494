/*
 * Callback that receives a single float progress value each time it is called.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(float progress);
}
