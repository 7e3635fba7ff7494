/*
 * Holds one log tag, built through WorkLogger.tagWithPrefix, for constraint tracking.
 */
package unnamed

internal abstract class ConstraintTrackingConstants {
	companion object {
		@JvmField
		val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
	}
}
