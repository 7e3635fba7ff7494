/*
 * Stateless option whose instances all equal one another, hash to 0 and print as "Polite".
 */
package unnamed;

public final class PoliteOption {
   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Null and objects of other types fail this check.
      if(!(other instanceof PoliteOption)) {
         equal = false;
      } else {
         equal = true;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "Polite";
   }
}
