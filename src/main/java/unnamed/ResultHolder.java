/*
 * Mutable holder for a single nullable Integer count.
 */
package unnamed;

public final class ResultHolder {
    public Integer count;
}
