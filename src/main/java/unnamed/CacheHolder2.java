/*
 * Holds one process-wide CrashlyticsAdapter, built with the argument 16.
 */
package unnamed;

public final class CacheHolder2 {
   public static final CrashlyticsAdapter cache = new CrashlyticsAdapter(16);
}
