package unnamed

public abstract class ConstraintTrackerTags {
    public companion object {
        @JvmField
        public val DEFAULT_LEVEL: Int = 0

        /**
         * Tagging runs once, when the companion is first loaded.
         */
        init {
            // Called for its side effect only; the resulting tag is not kept
            WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
        }
    }
}
