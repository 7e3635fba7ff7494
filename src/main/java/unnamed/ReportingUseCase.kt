/*
 * Exposes account state for a reporting screen and turns each ReportingAction into navigation.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.launch

class ReportingUseCase(
    val configUseCase: AuthTokenStore,
    val appInfoProvider: EmailFormatter,
    val eventsUseCase: EventsUseCase,
    val navigation: Navigation,
    val urlProvider: PushTokens,
) : BaseUseCase<ReportingAction, AccountState>() {

    /**
     * Maps the buffered config stream through AccountStateMapper and shares it in the use case's
     * scope only while collectors exist, starting from a state with no account.
     */
    val state: AccountStateFlow = AccountStateMapper(
        0,
        ConfigFlow(configUseCase.stateFlow().buffer(), 1),
        this,
    ).stateIn(
        scope = scope(),
        started = SharingStrategies.WhileSubscribed,
        initialValue = AccountState(null, "v1.0.0"),
    )

    /**
     * Back pops the stack directly, while each of the three link actions calls navigate inside a
     * coroutine launched in scope(), with a destination built from its Env URL.
     */
    override fun onAction(action: ReportingAction) {
        when (action) {
            NavigateBack -> navigation.popBackStack()
            OpenBugReport -> scope().launch { navigation.navigate(BugUrlDestination(Env.BUG_URL)) }
            OpenLicences -> scope().launch { navigation.navigate(LicenceUrlDestination(Env.LICENCE_URL)) }
            OpenFeatureRequest -> scope().launch { navigation.navigate(FeatureUrlDestination(Env.FEATURE_URL)) }
        }
    }
}
