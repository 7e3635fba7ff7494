/*
 * Maps source id 0 to the name "_all" in a shared sparse array.
 */
package unnamed;

import android.util.SparseArray;

public abstract class SourceNames
{
    public static final SparseArray sources;
    
    static {
        (sources = new SparseArray(1)).put(0, (Object)"_all");
    }
}
