package unnamed

/** Whether the account-activation steps are shown, and at which step. */
sealed interface ActivationState
