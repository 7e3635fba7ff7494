/*
 * Renders one lazy-list row of an account screen, chosen by kind: account details, a deposit and
 * withdraw row, or a settings menu. Each variant gets the same full-width surface background and
 * padding. Data comes from the selection state flow's current value, read during composition.
 * Click handlers fetch the matching function from AccountCallbacks only when clicked, then invoke
 * it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ItemContent(private val callbacks: AccountCallbacks, private val stateFlow: SelectionStateFlow, private val kind: Int) {
    @Composable
    fun LazyItemScope.Content() {
        // Kind is fixed per instance; 0 gives details, 1 gives the deposit row, and any other
        // value, negatives included, gives the settings menu. That menu gets a null logout handler
        // when showLogout is false.
        when (kind) {
            0 -> {
                // The three state fields are read as separate value lookups, not from one saved
                // snapshot.
                AccountDetails(
                    modifier = Modifier.fillMaxWidth().background(LocalTheme.current.surfaces.general, AppShapes.plain).padding(vertical = Dimens.itemPaddingVertical, horizontal = Dimens.itemPaddingHorizontal),
                    kind = stateFlow.value.kind, info = stateFlow.value.info, isActive = stateFlow.value.isActive,
                    onSettings = goAccountSettings@{ callbacks.onSettings().invoke() },
                    onFavorites = goFavorites@{ callbacks.onFavorites().invoke() },
                    onRequisites = goRequisites@{ callbacks.onRequisites().invoke() })
            }
            1 -> DepositWithdrawRow(
                modifier = Modifier.fillMaxWidth().background(LocalTheme.current.surfaces.general, AppShapes.plain).padding(vertical = Dimens.itemPaddingVertical, horizontal = Dimens.itemPaddingHorizontal),
                listItem = stateFlow.value.listItem,
                onDeposit = deposit@{ callbacks.onDeposit().invoke() },
                onWithdraw = withdraw@{ callbacks.onWithdraw().invoke() })
            else -> SettingsMenu(
                modifier = Modifier.fillMaxWidth().background(LocalTheme.current.surfaces.general, AppShapes.plain).padding(vertical = Dimens.itemPaddingVertical, horizontal = Dimens.itemPaddingHorizontal),
                onSettings = settings@{ callbacks.onSettings().invoke() },
                onContactUs = contacts@{ callbacks.onContactUs().invoke() },
                onLogout = if (stateFlow.value.showLogout) logout@{ callbacks.onLogout().invoke() } else null)
        }
    }
}
