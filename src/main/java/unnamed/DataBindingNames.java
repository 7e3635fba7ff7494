/*
 * Registers data-binding variable names by integer id, from 0 ("_all") to 3 ("viewModel").
 */
package unnamed;

import android.util.SparseArray;

public abstract class DataBindingNames {
    public static final SparseArray keys = new SparseArray<>(4);

    static {
        keys.put(0, "_all");
        keys.put(1, "fragment");
        keys.put(2, "view");
        keys.put(3, "viewModel");
    }
}
