/*
 * Combines session, user, mode, account and a progress flag into a HomeState, choosing an
 * onboarding step by ownership, a destination, a settings flag and a loaded balance.
 */
package unnamed

class AccountStatusCoroutine(
    val owner: HomeScreenModel,
    val balanceRepository: BalanceRepository,
) : suspend (SessionState, UserSnapshot, AccountMode, AccountRecord, Boolean) -> HomeState {

    override suspend fun invoke(
        session: SessionState,
        user: UserSnapshot,
        mode: AccountMode,
        account: AccountRecord,
        inProgress: Boolean,
    ): HomeState {
        var action: OnboardingAction = NoOnboardingAction
        // Demo mode skips the ownership checks, so it always leaves NoOnboardingAction.
        if (mode != AccountMode.DEMO) {
            val ownership = account.ownership
            if (ownership == AccountOwnership.NotOur) {
                action = OnboardingStepAction(OnboardingStep.CREATE_ACCOUNT)
            } else if (ownership != AccountOwnership.Activated && ownership == AccountOwnership.Our) {
                action = OnboardingStepAction(OnboardingStep.MAKE_DEPOSIT)
            }
        }
        // Loading is checked first: inProgress true gives LoadingDestination even for an
        // AlternateSessionState.
        val destination = when {
            inProgress -> LoadingDestination
            session is AlternateSessionState -> AlternateDestination
            else -> OnboardingDestination(action)
        }
        val settingsDisabled = !user.settings.enabled
        // A failed balance load falls back to BalanceSummary.EMPTY instead of throwing.
        val balance = balanceRepository.loadBalance().getOrDefault(BalanceSummary.EMPTY)
        return HomeState(settingsDisabled, destination, balance)
    }
}
