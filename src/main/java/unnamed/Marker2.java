/*
 * Marker interface extending Marker without adding any members.
 */
package unnamed;

public interface Marker2 extends Marker {
}
