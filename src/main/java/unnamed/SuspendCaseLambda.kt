/*
 * Three-argument suspend lambdas that each fold their inputs into a single boolean or UI state
 * object. None of them keeps state.
 */
package unnamed

/**
 * Returns true only when neither token is missing and isVisibleToUser is true.
 */
val isExempt: suspend (TokenState, TokenState, Boolean) -> Boolean = { token1, token2, isVisibleToUser ->
    val isAuthTokenMissing =
        token1.isMissing || token2.isMissing
    if (!isAuthTokenMissing && isVisibleToUser) {
        true
    } else {
        false
    }
}

/**
 * balance holds the currency symbol of the account whose accountId matches resp.accountId. It
 * falls back to "USD" when no account matches or when the symbol is null or empty.
 */
val combineData: suspend (ProfitLimitInfo, List<Account2>, Boolean) -> ProfitLimitReachedState =
    { resp, accounts, shouldShowUi ->
        val balance =
            accounts
                .firstOrNull { it.accountId == resp.accountId }
                ?.amount
                ?.currency
                ?.symbol
                ?.takeIf { it.isNotEmpty() } ?: "USD"
        val uiState =
            ProfitLimitReachedState(
                resp.profitLimit,
                resp.profitMax,
                balance,
                shouldShowUi,
            )
        uiState
    }

/**
 * The email counts as valid only for ValidEmailState with a non-empty email. The error shows only
 * when the state is not valid and showError is set. The state object itself is passed as
 * errorMessage.
 */
val transformEmailState: suspend (String, Boolean, EmailVerifyState) -> EmailFormState =
    { email, showError, emailVerifyState ->
        val isEmailVerifyState = emailVerifyState is ValidEmailState

        val isEmailValid = isEmailVerifyState && email.isNotEmpty()
        EmailFormState(
            email = email,
            isEmailValid = isEmailValid,
            isErrorShow = !isEmailVerifyState && showError,
            errorMessage = emailVerifyState,
        )
    }

/**
 * Takes the active chat from stateData and passes isExpanded through as isTradeChat.
 */
val body: suspend (ChatScreenData, List<ChatItem>, Boolean) -> ChatListState = { stateData, chatsList, isExpanded ->
    val activeChat = stateData.chatState.activeChat
    ChatListState(activeChat = activeChat, chats = chatsList, isTradeChat = isExpanded)
}
