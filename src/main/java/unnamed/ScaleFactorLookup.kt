/*
 * Builds the error dialog state for a threshold, using the entry matching a chosen account target
 * if present, and otherwise the fallback account with the selected entry's login.
 */
package unnamed

suspend inline fun scaleFactorLookup(
    source: AccountSelection,
    items: List<AccountEntry>,
    threshold: Double,
    fallbackAccount: AccountInfo,
    selected: AccountEntry,
): ErrorDialogState =
    when (source) {
        is ChosenAccountSelection -> {
            when (val target = source.target) {
                is AccountTarget -> {
                    val entry =
                        items
                            .firstOrNull {
                                it.id == target.accountId
                            } ?: selected
                    ErrorDialogState(entry.account, threshold, entry.details.client.login)
                }
                else -> ErrorDialogState(fallbackAccount, threshold, selected.details.client.login)
            }
        }
        else -> ErrorDialogState(fallbackAccount, threshold, selected.details.client.login)
    }
