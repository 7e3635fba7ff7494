/*
 * Mutable tree node holding child nodes and an enabled flag, which starts false.
 */
package unnamed

class TreeNode {
    val children = mutableListOf<TreeNode>()
    var enabled = false
}
