package unnamed;

/**
 * Three output modes, declared as PRETTY, DEBUG and NONE.
 */
public enum OutputFormat {
   PRETTY,
   DEBUG,
   NONE;

   private OutputFormat() {
   }
}
