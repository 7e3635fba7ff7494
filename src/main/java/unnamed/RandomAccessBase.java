package unnamed;

import java.util.RandomAccess;

/**
 * Combines ListBase with RandomAccess, so callers may index rather than iterate.
 */
public abstract class RandomAccessBase extends ListBase implements RandomAccess, IndexedAccess {
}
