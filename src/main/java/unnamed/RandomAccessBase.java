package unnamed;

import kotlin.collections.AbstractList;
import java.util.RandomAccess;

/**
 * Combines AbstractList with RandomAccess, so callers may index rather than iterate.
 */
public abstract class RandomAccessBase extends AbstractList implements RandomAccess, IndexedAccess {
}
