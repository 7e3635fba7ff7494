/*
 * Suspends until initialized matches IsReadyPredicate, then sends data; a non-AppsFlyerData
 * argument throws on the cast.
 */
package unnamed

internal fun AppsFlyerTracker.sendAppsFlyerData(data: AnalyticsData): suspend LaunchScope.() -> Unit = {
    FlowOps.firstMatching(initialized, IsReadyPredicate(2, null))
    sendData(data as AppsFlyerData)
}
