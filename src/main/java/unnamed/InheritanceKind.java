/*
 * Enum with two constants, SUPERTYPE and COMMON, and no other state.
 */
package unnamed;

public enum InheritanceKind {
    SUPERTYPE,
    COMMON
}
