/*
 * Adds no members to SourceBase; it only narrows the type.
 */
package unnamed;

public interface SourceMarker extends SourceBase {
}
