/*
 * Computes the horizontal pixel position of a text offset through a layout helper. The last result
 * is kept in a one-entry cache, keyed by the offset, the direction asked for and whether the
 * offset lies on a line boundary.
 */
package unnamed;

public final class CursorPositionCache {
   public int cachedKey;
   public float cachedValue;
   public final TextLayoutHelper layout;

   public CursorPositionCache(TextLayoutHelper layout) {
      this.layout = layout;
      // -1 marks an empty cache, because keys built from non-negative offsets are never negative.
      this.cachedKey = -1;
   }

   public final float getHorizontalPosition(int index, boolean isLeftSide, boolean cacheResult, boolean usePrimaryDirection) {
      TextLayoutHelper layout = this.layout;
      // Line boundaries are only checked when isLeftSide is true. Otherwise the offset counts as
      // not being at a boundary.
      boolean isAtLineBoundary = false;
      if (isLeftSide) {
         int line = LayoutLines.lineForOffset(layout.textLayout, index, isLeftSide);
         int lineStart = layout.textLayout.getLineStart(line);
         int lineEnd = layout.getLineEnd(line);
         if (index == lineStart || index == lineEnd) {
            isAtLineBoundary = true;
         }
      }

      int direction = usePrimaryDirection ? (isAtLineBoundary ? 0 : 1) : (isAtLineBoundary ? 2 : 3);
      // Packs the offset and one of four cases into a single int. For example, offset 5 with the
      // primary direction off a boundary gives 5*4+1 = 21.
      int cachedKey = index * 4 + direction;
      if (this.cachedKey == cachedKey) {
         return this.cachedValue;
      } else {
         float position = usePrimaryDirection ? layout.getPrimaryHorizontal(index, isLeftSide) : layout.getSecondaryHorizontal(index, isLeftSide);
         // Only calls that pass cacheResult overwrite the cache. Other calls can still read a
         // cached hit.
         if (cacheResult) {
            this.cachedKey = cachedKey;
            this.cachedValue = position;
         }

         return position;
      }
   }
}
