/*
 * Casts the host's state source to DefaultStateSource, maps its view model's current flow through
 * FlowMapper, and collects it into a DispatchingCollector for that source, suspending meanwhile.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateObserver(
    private val store: ObserverHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val source = store.stateSource as DefaultStateSource
        val viewModel: CurrentStateViewModel = source.viewModel
        CoroutineCalls.adapt(
            FlowMapper(
                viewModel.current,
                1,
            ),
        ).collect(DispatchingCollector(source, 6))
    }
}
