/*
 * Exposes amplitude as a state flow. The tracker's event flow is shared lazily with initial value
 * null, transformed by ReduceLambda, then shared eagerly with a placeholder message as its
 * starting value.
 */
package unnamed

class NavigationRouter(amplitudeWrapper: EventTracker) : BaseAuthFlow(), CurrentProvider {

   val amplitude = FlowUtils.stateIn(
       ReduceLambda(27, FlowUtils.stateIn(amplitudeWrapper.eventFlow, scope(), SharingStrategies.lazily, null), this),
       scope(),
       SharingStrategies.eagerly,
       "Amplitude is not initialized"
   )

   override val current: CurrentSnapshot
       get() = throw NullPointerException()
}
