/*
 * List iterator over nodes.items, limited to the range from startIndex up to endIndex, which
 * defaults to nodes.size. The index field is an absolute position in items that next and previous
 * move. nextIndex and previousIndex report it relative to startIndex.
 */
package unnamed

public class ModifierNodeIterator(
    nodes: ModifierNodeList,
    index: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = nodes.size,
) : ListIterator<ModifierNodeBase2> {
    public override fun next(): ModifierNodeBase2 {
        return nodes.items[index++] as ModifierNodeBase2
    }

    public override fun hasNext(): Boolean {
        return index < endIndex
    }

    /**
     * Example: with startIndex 2 and index 5, nextIndex is 3 and previousIndex is 2.
     */
    public override fun nextIndex(): Int {
        return index - startIndex.toInt()
    }

    public override fun previous(): ModifierNodeBase2 {
        return nodes.items[--index] as ModifierNodeBase2
    }

    public override fun previousIndex(): Int {
        return (index - startIndex.toInt()) - 1
    }

    public override fun hasPrevious(): Boolean {
        return index > startIndex.toInt()
    }

    @JvmField
    public val nodes: ModifierNodeList

    @JvmField
    public var index: Int

    @JvmField
    public val startIndex: Int

    @JvmField
    public val endIndex: Int

    init {
        this.nodes = nodes
        this.index = index
        this.startIndex = startIndex.toInt()
        this.endIndex = endIndex
    }
}
