/*
 * Declares no members; all behavior is inherited from DurationChecks.
 */
package unnamed;

public final class EmptyBase extends DurationChecks {
}
