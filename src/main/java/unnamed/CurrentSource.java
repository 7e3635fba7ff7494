/*
 * Gives callers the current Sample through one getter.
 */
package unnamed;

public interface CurrentSource {
   Sample getCurrent();
}
