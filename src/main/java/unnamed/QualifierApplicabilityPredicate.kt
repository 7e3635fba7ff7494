package unnamed

/** Tells whether the resolver's target name matches the applicability type. */
object QualifierApplicabilityPredicate : (QualifierResolver, ApplicabilityType) -> Boolean {

    /**
     * True only when both target names are equal.
     */
    override fun invoke(
        resolver: QualifierResolver,
        type: ApplicabilityType,
    ): Boolean =
        resolver.settings.targetName() ==
            type.targetName
}
