/*
 * Runs startup in order. It collects the robot store's token state with a check, then runs a flag
 * setter on the navigator's current state, and collects navigation state updates only if that did
 * not set the flag.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun KoinStartup.runInitialization() {

    // The cast fails at runtime if another store type is bound.
    val robotStore = getKoin().get<RobotStore>() as DefaultRobotStore
    val tokenCheck = TokenStateCheck(2, null)
    CoroutineCalls.collectWith(robotStore.tokenState, tokenCheck)
    val navigation = getKoin().get<Navigation2>()
    val ref = Ref.BooleanRef()
    val flagSetter =
        FlagSetter(
            ref,
            3,
        )
    val navigator = navigation as Navigator
    flagSetter.invoke(navigator, navigator.state)
    // Nothing more to wait for once the action has set the flag
    if (ref.element) {
        return
    }
    val stateUpdates = (getKoin().get<Navigation>() as Navigator).stateUpdates()
    val navigationCheck = NavigationStateCheck(2, null)
    CoroutineCalls.collectWith(stateUpdates, navigationCheck)
}
