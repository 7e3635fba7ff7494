/*
 * Abstract base holding one boolean flag fixed at construction.
 */
package unnamed;

public abstract class FlagConfig {
   public final boolean enabled;

   public FlagConfig(boolean enabled) {
      this.enabled = enabled;
   }
}
