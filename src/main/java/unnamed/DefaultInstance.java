/*
 * Provides one shared, stateless instance of the Strategy interface.
 */
package unnamed;

public final class DefaultInstance implements Strategy {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
