/*
 * Holds JSR-305 settings together with a per-annotation report-level resolver, and derives whether
 * all nullability reports are ignored.
 */
package unnamed

class TypeEnhancementState(
    val jsr305: Jsr305Settings,
    val reportLevelResolver: ReportLevelResolver,
) {
    /**
     * True when the JSR-305 settings ignore everything, or when the resolver gives IGNORE for the
     * checked annotation.
     */
    val ignoreAllReports: Boolean = jsr305.ignoresAll || reportLevelResolver.invoke(NullabilityAnnotationDefaults.checkedAnnotation) == ReportLevel.IGNORE

    override fun toString(): String {
        return "JavaTypeEnhancementState(jsr305=$jsr305, getReportLevelForAnnotation=$reportLevelResolver)"
    }

    companion object {
        val DEFAULT = run {
            val currentVersion = Version.CURRENT_VERSION
            val defaults = NullabilityAnnotationDefaults.jsr305Defaults
            val sinceVersion = defaults.sinceVersion
            // The after-level applies once the current version's packed value is at least
            // sinceVersion's; a null sinceVersion keeps the before-level. A WARN global level
            // leaves the second settings argument null, while any other level repeats it there.
            val globalLevel = if (sinceVersion != null && sinceVersion.packed - currentVersion.packed <= 0) defaults.reportLevelAfter else defaults.reportLevelBefore
            TypeEnhancementState(
                jsr305 = Jsr305Settings(
                    globalLevel,
                    if (globalLevel == ReportLevel.WARN) null else globalLevel,
                ),
                reportLevelResolver = ReportLevelResolver.DEFAULT,
            )
        }
    }
}
