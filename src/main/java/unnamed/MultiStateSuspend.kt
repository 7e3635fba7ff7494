/*
 * Suspend helpers that turn repository, selection and result data into UI state: accounts with
 * currency limits, auth content, the user profile, the selected account and the selected deal.
 */
package unnamed

import java.util.Locale

suspend fun applyMeasuredFloat(target: ValueTarget, extractor: FloatExtractor, value: Any?) {
    val f = extractor.extract(value)
    // A NaN result is skipped, so the target keeps its earlier value.
    if (!f.isNaN()) {
        StringUtils.applyValue(target, f)
    }
}

suspend fun selectAuthContent(mode: AuthMode, login: LoginState, registration: RegistrationState): Any? {
    // Every mode other than Registration shows the login content.
    return if (mode == AuthMode.Registration) registration.content else login.content
}

suspend fun mapAccounts(balances: List<AccountBalance>, catalog: CurrencyCatalog, limits: CurrencyLimits): List<Account2> {
    return balances.map { balance ->
        val allCurrencies = catalog.allCurrencies
        val currencyToAmountMap = limits.currencyToAmountMap
        val id = balance.id.toString()
        val code = balance.currency.uppercase(Locale.ROOT)
        val amount = balance.balance.amount
        val lookupCode = balance.currency.uppercase(Locale.ROOT)
        // When no catalog entry matches, info is null and displaySymbol gets a null symbol.
        val info = allCurrencies.firstOrNull { StringMatcher.matches(it.code, lookupCode) }
        val symbol = CurrencyFormatter.displaySymbol(info?.symbol, balance.currency.uppercase(Locale.ROOT))
        // Limits are looked up by the upper-case code, so "usd" finds "USD"; a missing entry gives
        // 1 and 10000.
        val minAmount = currencyToAmountMap[code]?.minAmount ?: 1L
        val maxAmount = currencyToAmountMap[code]?.maxAmount ?: 10000L
        val currency = AmountCurrency(minAmount, maxAmount, code, symbol)
        val money = Money(amount, currency)
        val title = balance.title
        // A title with no matching lowercase key throws, which aborts mapping of the whole list.
        val accountType = AccountType.entries.firstOrNull { it.key == title.lowercase(Locale.ROOT) }
            ?: throw IllegalStateException("No account type associated whit give title")
        Account2(id, money, accountType)
    }
}

suspend fun buildProfileState(
    statusRepository: StatusRepository,
    result: Result<RobotUser>,
    countries: List<Country>,
    flag: Boolean
): UserProfileState {
    val user = result.getOrNull()
    // A failed result gives a default UserProfileState.
    if (user != null) {
        val id = user.id.toString()
        val countryCode = user.registrationCountryCode
        val country = countries.firstOrNull { it.code == countryCode }
        // Prefer the country's name, falling back to the registration code.
        val countryName = country?.name ?: countryCode
        return UserProfileState(id, user.email, countryName)
    }
    return UserProfileState()
}

suspend fun buildAccountState(selection: SelectionState, account: Account2?, source: DeviceKind): RobotAccountState {
    // Ordinal 0 reads the nullable account argument; ordinals 1 and 2 read the selection, and
    // Deselected keeps only the type.
    return when (source.ordinal) {
        0 -> RobotAccountState(account?.type, account?.money?.amount, account?.money?.currency?.symbol)
        1, 2 -> when (selection) {
            is Selected -> {
                val selected = selection.account
                RobotAccountState(selected.type, selected.money.amount, selected.money.currency.symbol)
            }
            is Deselected -> RobotAccountState(selection.type, null, null)
            else -> throw NoWhenBranchMatchedException()
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

suspend fun findSelectedDeal(tradeId: String, deals: List<DealItem>, fallbackDeals: List<DealItem>): SelectedDealState {
    // The fallback list is searched only on a miss; a deal found in neither list is passed on as
    // null.
    var deal = deals.firstOrNull { it.tradeId == tradeId }
    if (deal == null) {
        deal = fallbackDeals.firstOrNull { it.tradeId == tradeId }
    }
    return SelectedDealState(deal)
}
