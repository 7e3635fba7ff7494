/*
 * Turns each action into a new state: SetSocialAuthType stores its type, and SetNone stores
 * SocialAuthType.None.
 */
package unnamed

class ActionHandler(initial: Any?, inputValue: InputValue) : StateStore(initial, inputValue) {

    override suspend fun handleAction(action: StoreAction) {
        // The cast throws ClassCastException for any action that is not a SocialAuthAction.
        when (val socialAction = action as SocialAuthAction) {
            is SetSocialAuthType -> setState(socialAction.type)
            SetNone -> setState(SocialAuthType.None)
        }
    }
}
