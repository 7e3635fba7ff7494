/*
 * Keeps this node listed in its requester's nodes while attached and takes it out on detach; a
 * null requester is skipped in both hooks.
 */
package unnamed

class BringIntoViewRequesterNode(requester: BringIntoViewRequesterImpl?) : ModifierNode() {

    var requester: BringIntoViewRequesterImpl? = requester

    override fun onAttach() {
        val current = requester
        // Re-registers this node with the current requester
        if (current is BringIntoViewRequesterImpl) {
            // Removing first keeps repeated attaches from adding a second entry for this node.
            current.nodes.remove(this)
        }
        if (current is BringIntoViewRequesterImpl) {
            current.nodes.add(this)
        }
        requester = current
    }

    override fun onDetach() {
        val current = requester
        if (current is BringIntoViewRequesterImpl) {
            current.nodes.remove(this)
        }
    }
}
