/*
 * Creates a state seeded from the chat module's built initial state and hands that state to an
 * AccountState collector.
 */
package unnamed

class ChatSetupStore(private val chatSetupConfigProvider: CurrentStateViewModel) : NetworkInfo2 {
    private val stateFlow = FloatStateFactory.createState(ChatModuleInitialStateFactory.buildInitialState())
    private val stateCollector = AccountState(stateFlow)
}
