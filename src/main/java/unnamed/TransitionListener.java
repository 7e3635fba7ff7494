/*
 * Listener called when a transition begins and ends, with its start and end values.
 */
package unnamed;

public interface TransitionListener {
    void onBegin(TransitionNode transition, TransitionData startValues);

    void onEnd(TransitionNode transition, TransitionData endValues);
}
