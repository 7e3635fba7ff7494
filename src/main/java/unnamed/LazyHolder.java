/*
 * Holds a lazily initialized value that is created without any thread-safety synchronization.
 */
package unnamed;

public abstract class LazyHolder {
    public static final Object LAZY_INSTANCE = LazyFactory.lazyOf(kotlin.LazyThreadSafetyMode.NONE, LazyInitializers.DEFAULT);
}
