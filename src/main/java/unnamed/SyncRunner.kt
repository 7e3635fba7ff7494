package unnamed

/**
 * Points the settle tracker of [manager] at its current anchor, then runs the tracker
 * for the given scope.
 */
fun syncRunner(manager: SnapScrollState, target: SyncTarget): suspend (ScopeValue) -> Unit = { input ->
    manager.settleTracker.anchor = SnapScrollState.currentAnchor(manager)
    val source = MultiActionLambda3(manager, input, 4, target)
    val find = DispatchLambda(manager, 14)
    manager.settleTracker.track(source, find)
}
