/*
 * Enum with three states, MISSING, OUTDATED and OK, and no other data.
 */
package unnamed;

public enum VersionStatus {
   MISSING,
   OUTDATED,
   OK;
}
