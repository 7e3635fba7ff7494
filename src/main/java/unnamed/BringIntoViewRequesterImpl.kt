/*
 * Holds a single mutable list, and the attached nodes change it themselves.
 */
package unnamed

/** A bring-into-view requester: the nodes it is attached to, which add and remove themselves. */
class BringIntoViewRequesterImpl {
    val nodes = mutableListOf<BringIntoViewRequesterNode>()
}
