/*
 * Creates the tracker: a full AnalyticsTracker4 when tracking is allowed, otherwise a NoopTracker.
 * Services are looked up only in the first case.
 */
package unnamed

public object TrackerFactory : (ServiceLocator) -> Tracker {
    public override operator fun invoke(serviceLocator: ServiceLocator): Tracker {
        if (AnalyticsTracker4.canTrack()) {
            return AnalyticsTracker4(
                serviceLocator.getService(TrackingSettingsService::class.java),
                serviceLocator.getService(TrackingStoreService::class.java),
                serviceLocator.getService(TimeProvider::class.java)
            )
        } else {
            return NoopTracker()
        }
    }
}
