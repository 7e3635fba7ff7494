/*
 * Holds JSR-305 report levels, a global level and an optional migration level, and derives from
 * them whether every annotation is ignored. Equality, hashCode and toString use the two levels
 * plus the per-annotation map.
 */
package unnamed

class Jsr305Settings(
  val globalLevel: ReportLevel,
  val migrationLevel: ReportLevel?,
) {
  /**
   * Always empty here, so it never stops ignoresAll from being true.
   */
  val userDefinedLevelForSpecificAnnotation: Map<String, ReportLevel> = emptyMap()

  /**
   * Computed on first access and always equal to globalLevel.
   */
  val jsr305Level: ReportLevel by lazy {
    globalLevel
  }

  val ignoresAll: Boolean

  init {
    // True only when the global and migration levels are both IGNORE; a null migration level makes
    // it false.
    ignoresAll = globalLevel == ReportLevel.IGNORE &&
      migrationLevel == ReportLevel.IGNORE &&
      userDefinedLevelForSpecificAnnotation.isEmpty()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Jsr305Settings) {
      return false
    }
    if (globalLevel != other.globalLevel) {
      return false
    }
    if (migrationLevel != other.migrationLevel) {
      return false
    }
    if (userDefinedLevelForSpecificAnnotation != other.userDefinedLevelForSpecificAnnotation) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The result is (global * 31 + migration, or 0 if null) * 31 + map hash, which matches the
    // fields compared in equals.
    val result = (globalLevel.hashCode() * 31 + (migrationLevel?.hashCode() ?: 0)) * 31
    return userDefinedLevelForSpecificAnnotation.hashCode() + result
  }

  override fun toString(): String =
    "Jsr305Settings(globalLevel=" + globalLevel + ", migrationLevel=" + migrationLevel +
      ", userDefinedLevelForSpecificAnnotation=" + userDefinedLevelForSpecificAnnotation + ")"
}
