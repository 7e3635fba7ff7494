/*
 * Block matcher that owns an ItemBlock and decides, position by position, whether the block
 * continues. If input.atEnd is set and the block has children, it records whether the active child
 * is a paragraph or item and continues at input.index. Otherwise it continues at offset plus
 * threshold once depth reaches threshold, and returns null in every other case. onChildDone marks
 * a ListBlockNode parent as not tight when needsReset is set.
 */
package unnamed;

public final class LookaheadMatcher extends BlockMatcher {
    public boolean needsReset;
    public final ItemBlock stack = new ItemBlock();
    public final int threshold;

    public LookaheadMatcher(int maxLookahead) {
        this.threshold = maxLookahead;
    }

    @Override
    public final boolean onChildDone(BlockNode parseTree) {
        if (this.needsReset) {
            BlockNode parent = (BlockNode) this.stack.parent;
            if (parent instanceof ListBlockNode) {
                ((ListBlockNode) parent).tight = false;
            }
        }
        return true;
    }

    @Override
    public final BlockNode getBuffer() {
        return this.stack;
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final ContinueResult nextPosition(MatchState input) {
        if (input.atEnd) {
            if (this.stack.firstChild == null) {
                // An ItemBlock with no children does not continue when atEnd is set.
                return null;
            }
            BlockNode active = input.getChild().getBlock();
            this.needsReset = active instanceof ParagraphBlock || active instanceof ItemBlock;
            return ContinueResult.of(input.index);
        }
        int threshold = this.threshold;
        if (input.depth >= threshold) {
            // For example, with threshold 4, depth 5 and offset 10, matching continues at 14 with
            // index -1.
            return new ContinueResult(-1, input.offset + threshold, false);
        }
        return null;
    }
}
