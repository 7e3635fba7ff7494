/*
 * Holds the performance and crash reporting collection states and the session sampling rate.
 */
package unnamed

data class DataCollectionStatus(
  val performance: CollectionState,
  val crashlytics: CollectionState,
  val sessionSamplingRate: Double
)
