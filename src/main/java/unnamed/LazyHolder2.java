/*
 * Singleton holding a client that is created lazily from Initializers.CLIENT on first access.
 */
package unnamed;

import kotlin.Lazy;

public final class LazyHolder2 {
    public static final LazyHolder2 INSTANCE = new LazyHolder2();
    public static final Lazy lazyClient = LazyFactory.lazy(Initializers.CLIENT);
}
