/*
 * Adapts one upstream flow to a downstream FlowCollector, picking the transformation from an
 * integer fixed at construction, with no other state. For each incoming value, emit casts it to
 * the type the chosen branch expects, derives a result and forwards it, so each upstream value
 * yields at most one downstream emission. Some branches map every value, some only filter, and
 * some ignore the input entirely. A value of the wrong type for the chosen kind fails its cast
 * with ClassCastException before anything is emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream value for [downstream], choosing the mapping by [kind]. */
@Suppress("UNCHECKED_CAST")
public class FlowTransform3(public val downstream: FlowCollector<*>, public val kind: Int) : FlowCollector<Any?> {
   /**
    * Calls downstream.emit directly in the caller's coroutine, so suspension and exceptions from
    * downstream propagate back to the upstream emitter.
    */
   public override suspend fun emit(value: Any?) {
      // Any kind outside 0 to 28, negatives included, reaches the final branch, which forwards the
      // accounts list of a RobotUser.
      when(kind) {
         0 -> {
            // Settings come from the selected asset, or from the unselected state itself.
            val settings = when (val selection = value as SelectionState) {
               is Selected -> selection.asset.settings
               is Unselected -> selection.settings
            }
            (downstream as FlowCollector<SettingsState>).emit(settings)
         }
         1 -> {
            // One CategoryState is emitted per Category entry in declaration order; for example,
            // with three entries and only the first present as a key in byCategory, the flags are
            // true, false, false.
            val snapshot = value as Snapshot
            (downstream as FlowCollector<List<CategoryState>>).emit(Category.entries.map { CategoryState(it, snapshot.byCategory.keys.contains(it)) })
         }
         // A null list becomes an empty list, so downstream never receives null here.
         2 -> (downstream as FlowCollector<List<*>>).emit(value as List<*>? ?: emptyList<Any?>())
         3 -> (downstream as FlowCollector<TabsState>).emit(TabsState(value as List<StrategyAssetState>))
         // The input is ignored, and every upstream value triggers a new timeout computed from the
         // current time.
         4 -> (downstream as FlowCollector<Timeout>).emit(Clock.createTimeout(Clock.now()))
         5 -> {
            // Values that are not Activated are dropped.
            if (value is Activated) {
               (downstream as FlowCollector<Activated>).emit(value)
            }
         }

         6 -> (downstream as FlowCollector<Boolean?>).emit((value as RobotUser).isActivated)
         7 -> (downstream as FlowCollector<List<*>>).emit((value as Tabs).strategies)
         8 -> (downstream as FlowCollector<StrategyInfoState>).emit(StrategyInfoState(value as RobotStrategy))
         9 -> (downstream as FlowCollector<TabsUiState>).emit(TabsUiState(value as Tabs))
         10 -> {
            // Kinds 10 to 13 behave the same: only Connected passes through.
            if (value as ConnectionState == ConnectionState.Connected) {
               (downstream as FlowCollector<ConnectionState>).emit(value)
            }
         }

         11 -> {
            if (value as ConnectionState == ConnectionState.Connected) {
               (downstream as FlowCollector<ConnectionState>).emit(value)
            }
         }

         12 -> {
            if (value as ConnectionState == ConnectionState.Connected) {
               (downstream as FlowCollector<ConnectionState>).emit(value)
            }
         }

         13 -> {
            if (value as ConnectionState == ConnectionState.Connected) {
               (downstream as FlowCollector<ConnectionState>).emit(value)
            }
         }

         14 -> (downstream as FlowCollector<Boolean?>).emit((value as RobotUser).isActivated)
         15 -> {
            // Empty maps are dropped, and non-empty maps pass through unchanged.
            if (!(value as Map<*, *>).isEmpty()) {
               (downstream as FlowCollector<Map<*, *>>).emit(value)
            }
         }

         16 -> {
            // Only Disconnected passes through.
            if (value as ConnectionState == ConnectionState.Disconnected) {
               (downstream as FlowCollector<ConnectionState>).emit(value)
            }
         }

         // There is no cast here, so any value that is not Connected, including null, yields
         // false.
         17 -> (downstream as FlowCollector<Boolean>).emit(value == ConnectionState.Connected)
         18 -> {
            // Only false passes through, so this branch can emit only false.
            if (!(value as Boolean)) {
               (downstream as FlowCollector<Boolean>).emit(value)
            }
         }

         // Always emits true, whatever the value.
         19 -> (downstream as FlowCollector<Boolean>).emit(true)
         20 -> (downstream as FlowCollector<Account>).emit((value as Profile).account)
         21 -> {
            val account = (value as Profile).account
            var rulesUrl = account.rulesUrl
            // Kinds 21 to 24 replace a null link with a fixed fallback string, so downstream
            // always gets a non-null String.
            if (rulesUrl == null) {
               rulesUrl = "https://docs.example/document/rules"
            }

            (downstream as FlowCollector<String>).emit(rulesUrl)
         }
         22 -> {
            val account = (value as Profile).account
            var agreementUrl = account.agreementUrl
            if (agreementUrl == null) {
               agreementUrl = "https://docs.example/document/agreement"
            }

            (downstream as FlowCollector<String>).emit(agreementUrl)
         }
         23 -> {
            val account = (value as Profile).account
            var termsUrl = account.termsUrl
            if (termsUrl == null) {
               termsUrl = "https://broker.example/terms"
            }

            (downstream as FlowCollector<String>).emit(termsUrl)
         }
         24 -> {
            val account = (value as Profile).account
            var privacyUrl = account.privacyUrl
            if (privacyUrl == null) {
               privacyUrl = "https://broker.example/terms"
            }

            (downstream as FlowCollector<String>).emit(privacyUrl)
         }
         // Unlike kinds 21 to 24, null is forwarded as is.
         25 -> (downstream as FlowCollector<String?>).emit((value as Profile).account.supportUrl)
         26 -> {
            val profile = value as Profile
            val account = profile.account
            // The link is enabled exactly when the profile state is not disabled.
            val enabled = !profile.state.isDisabled
            (downstream as FlowCollector<LinkInfo>).emit(LinkInfo(account.title, enabled))
         }
         27 -> (downstream as FlowCollector<String?>).emit((value as Profile).account.contactUrl)
         28 -> {
            // Only Selected values pass through, and any other selection state is dropped.
            if (value is Selected) {
               (downstream as FlowCollector<Selected>).emit(value)
            }
         }

         else -> (downstream as FlowCollector<List<*>>).emit((value as RobotUser).accounts)
      }
   }
}
