/*
 * Keeps a per-account amount within limits. robotState combines the stored amounts, the selected
 * account, the ready config and the token state through RobotStateCombiner. balanceLimits holds
 * the latest selected account, starting at null. onAmountEntered parses input, clamps it to
 * getAmountBounds, tracks it and stores it under the account id.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlin.math.floor
import kotlin.math.min

internal class RobotSettingsViewModel(
    private val robotLocalRepository: ApiClient,
    configUseCase: EmittingFlow,
    private val selectedAccountUseCase: SelectedAccountUseCase,
    loginStateUseCase: RobotEventSource,
    private val eventsUseCase: EventsUseCase,
): ViewModelBase(), KeyStore {

    val robotState = combine(
        robotLocalRepository.initialAmount,
        selectedAccountUseCase.flow(),
        configUseCase.observeConfig().readyValues()
            .stateIn(viewModelScope, SharingPolicies.DEFAULT, null),
        loginStateUseCase.tokenState(),
        RobotStateCombiner(this),
    )

    val balanceLimits = selectedAccountUseCase.flow()
        .stateIn(viewModelScope, SharingPolicies.DEFAULT, null)

    fun getAmountBounds(): AmountBounds {
        val accountBinary = balanceLimits.value?.accountBinary
        // With no account or balance the cap is Double.MAX_VALUE, which toLong turns into
        // Long.MAX_VALUE, so only maxAmountValue (default 10000) limits the amount.
        val maxAmount = floor(accountBinary?.balance ?: Double.MAX_VALUE).toLong()
        val value1 = balanceLimits.value?.accountBinary?.amountLimits
        return AmountBounds(
            start = value1?.minAmountValue ?: 1L,
            endInclusive = min(maxAmount, value1?.maxAmountValue ?: 10000L)
        )
    }

    suspend fun onAmountEntered(input: String) {
        val accountId = selectedAccountUseCase.flow()
            .first()
            .accountId
        val bounds = getAmountBounds()
        // Non-digits are dropped, so "1,250" becomes 1250; empty or overlong input becomes 0 and
        // is then raised to bounds.start.
        val amount = input.filter(Char::isDigit).toLongOrNull() ?: 0L
        val value = let {
            // The range can be empty: a balance of 0.5 floors to 0, below the minimum of 1, so the
            // minimum is stored.
            if (bounds.start <= bounds.endInclusive) {
                return@let amount.coerceIn(bounds.start, bounds.endInclusive)
            } else {
                return@let bounds.start
            }
        }
        eventsUseCase.track(AmountChangedEvent(amount = value))
        robotLocalRepository.updateMap {
            put(accountId, value)
        }
    }
}
