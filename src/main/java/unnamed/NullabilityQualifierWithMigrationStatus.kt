/*
 * Pairs a nullability qualifier with a warning-only flag; the hash is the qualifier's hash times
 * 31, plus 1 when warning-only.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

data class NullabilityQualifierWithMigrationStatus(val qualifier: NullabilityQualifier, val isForWarningOnly: Boolean) {
    override fun hashCode(): Int = qualifier.hashCode() * 31 + if (isForWarningOnly) 1 else 0
}
