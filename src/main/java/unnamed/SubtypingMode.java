/*
 * Three constants naming the mode a subtyping check runs in: for subtyping, for incorporation, or
 * from an expression.
 */
package unnamed;

public enum SubtypingMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
