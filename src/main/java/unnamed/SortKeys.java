/*
 * Holds a static one-entry table that maps key 0 to the name _all.
 */
package unnamed;

import android.util.SparseArray;

public abstract class SortKeys {

  public static final SparseArray KEY_NAMES = new SparseArray(1);
  static {
    KEY_NAMES.put(0x0000, "_all");
  }
}
