/*
 * Empty interface with no members, usable only as a type to check or declare.
 */
package unnamed;

public interface TagMarker {
}
