/*
 * Holds one shared instance, created eagerly when the class initializes.
 */
package unnamed;

public final class Singleton {
    public static final Singleton instance;

    static {
        instance = new Singleton();
    }
}
