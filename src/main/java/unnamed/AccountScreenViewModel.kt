/*
 * Builds the account screen's lazy list from a view model and a snapshot of its state. The view
 * model exposes state as a StateFlow and one handler per control. accountScreenItems reads the
 * snapshot it is given and passes method references, so each composable item calls back into the
 * view model. AccountInfo and ListItemInfo turn themselves into display text through toString, and
 * AccountKind carries the badge's progress fraction and label.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.StateFlow

/**
 * The account screen's model (AccountHeader, AccountScreenKt.kt): what the screen shows and what
 * each of its controls does. Help is offered only when onHelpClick is given.
 */
interface AccountScreenViewModel {
    val state: StateFlow<AccountScreenState>
    /**
     * This may be null; it is passed unchanged to SettingsMenu.
     */
    val onHelpClick: (() -> Unit)?
    fun onCreateNewAccountClick()
    fun onTopUpYourAccountClick()
    fun onIDClick()
    fun onStatusClick()
    fun onDepositClick()
    fun onWithdrawClick()
    fun onJoinTelegramClick()
    fun onProfileClick()
    fun onAboutClick()
    fun onLogoutClick()
}

/** The user (null until loaded), whether verified, the account's kind and the real account's balance. */
data class AccountScreenState(
    val info: AccountInfo?,
    val isVerified: Boolean?,
    val kind: AccountKind?,
    val balance: ListItemInfo,
)

/** The user as the account screen shows them: the name beside the avatar, then the id. */
class AccountInfo(val id: String, val nickname: String, val avatarUrl: String?) {
    /**
     * Gives the nickname alone, so the id and avatar never appear in the string form.
     */
    override fun toString(): String = nickname
}

/** The real account's balance and its currency's symbol, as the screen shows it. */
class ListItemInfo(val amount: Double, val currency: String) {
    /**
     * Scales to cents and rounds to the nearest Long before formatting, so 12.5 becomes 1250. The
     * currency symbol goes in front of whatever CurrencyAmounts.formatAmount returns.
     */
    override fun toString(): String = currency + CurrencyAmounts.formatAmount((amount * 100).roundToLong())
}

/**
 * A demo account offers to create a real one, a real one to top it up; the status badge shows
 * the kind as a step toward a real account.
 */
enum class AccountKind(val progress: Float, val progressLabel: String) {
    /**
     * Half the progress bar, labeled as step one of two.
     */
    DEMO(0.5f, "1/2"),
    REAL(1f, "2/2"),
}

/** The account screen's list, top to bottom; the status badge waits for the account's kind. */
fun LazyListScope.accountScreenItems(viewModel: AccountScreenViewModel, state: AccountScreenState) {
    // A single modifier with full width and the shared vertical padding is reused by every item,
    // so all rows get the same spacing.
    val modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.itemPaddingVertical)
    item {
        AccountDetails(
            modifier, state.kind, state.info, state.isVerified,
            viewModel::onCreateNewAccountClick, viewModel::onTopUpYourAccountClick, viewModel::onIDClick,
        )
    }
    // The badge is added only once kind is known; while kind is null the list has one item fewer,
    // and each later item moves up by one index.
    state.kind?.let { kind -> item { StatusBadge(modifier, kind, viewModel::onStatusClick) } }
    item { DepositWithdrawRow(modifier, state.balance, viewModel::onDepositClick, viewModel::onWithdrawClick) }
    item { JoinTelegramSection(modifier, viewModel::onJoinTelegramClick) }
    item { SettingsMenu(modifier, viewModel::onProfileClick, viewModel::onAboutClick, viewModel.onHelpClick) }
    item { LogoutButton(modifier, viewModel::onLogoutClick) }
}
