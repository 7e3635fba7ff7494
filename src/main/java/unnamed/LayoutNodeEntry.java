/*
 * Holds a node of type a and two flags, isFirst and isLast, all fixed at construction.
 */
package unnamed;

import androidx.compose.ui.node.a;

public final class LayoutNodeEntry {
    public final a node;
    public final boolean isFirst;
    public final boolean isLast;
    
    public LayoutNodeEntry(final a node, final boolean isFirst, final boolean isLast) {
        this.node = node;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }
    
}
