/*
 * Abstract LogEventEncoder subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseLogEventEncoder extends LogEventEncoder {
}
