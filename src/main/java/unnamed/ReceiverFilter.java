/*
 * Passes its two constructor arguments to Credential2 and adds nothing else.
 */
package unnamed;

public final class ReceiverFilter extends Credential2 {
   public ReceiverFilter(FragmentOperation var1, FilterCallbacks var2) {
      super(var1, var2);
   }
}
