/*
 * Returns a coroutine body that sends login-success analytics for the first value of
 * currentUserFlow. It first tracks user properties: id, deleted set to false, activated, currency,
 * app version and device id, plus a flag and balance for wrong-account users. It then tracks a
 * success event tagged with brand, currency and method, then a brand-specific event, then
 * ActivatedLogin when it applies, and last a login NamedEvent with platform id and email. Every
 * property and event goes through the same EventsUseCase, with all properties sent before any
 * event.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

private const val TAG = "AuthAnalyticsUseCase"

/**
 * MagicNumber is suppressed for the numeric arguments 8 and 1 passed to AnalyticsEvent and
 * NamedEvent.
 */
@Suppress("MagicNumber")
internal fun AuthAnalyticsUseCase.sendLoginAnalytics(authType: AuthType): suspend LaunchScope.() -> Unit = {
    AppLog.debug("Fetching data to send login success events", tag = TAG)

    val currentUser: User = FlowOps.firstValue(currentUserFlow)
    AppLog.debug("Current user loaded", tag = TAG)

    AppLog.debug("Prepare user properties for login", tag = TAG)

    val analyticsEventUseCase: EventsUseCase = eventsUseCase
    val userId = currentUser.id
    val userIdProperty = UserIdProperty(userId)
    val deleteProperty = DeletedProperty(false)
    val isDemo = currentUser.isActivated
    val demoAccountProperty = ActivatedProperty(isDemo)
    val currency = AuthAnalyticsUseCase.currencyOf(currentUser).orEmpty()
    val currencyProperty = CurrencyProperty(currency)
    val versionInfo = appInfo as AppInfo
    val version = versionInfo.version
    val versionProperty = VersionProperty(version)
    val deviceId = versionInfo.deviceId
    val deviceIdProperty = DeviceIdProperty(deviceId)
    analyticsEventUseCase.apply {
        track(userIdProperty)
        track(deleteProperty)
        track(demoAccountProperty)
        track(currencyProperty)
        track(versionProperty)
        track(deviceIdProperty)
        // The balance comes from the first account where isWrongAccount is true; if there is no
        // such account, BalanceFormat.toDisplay receives null.
        if (currentUser.isNotOur) {
            val currentUserBalance = currentUser
                .accounts.firstOrNull { it.isWrongAccount() }
                ?.balance?.value
            val wrongCurrency = WrongAccountProperty
            track(wrongCurrency)
            val resultCurrency = BalanceFormat.toDisplay(currentUserBalance).toString()
            val resultCurrencyProperty = BalanceProperty(resultCurrency)
            track(resultCurrencyProperty)

            AppLog.debug(
                "All user properties for login by wrong account was send",
                tag = TAG,
            )
        }
    }

    AppLog.debug("All user properties for login sent", tag = TAG)

    AppLog.debug("Send events for login", tag = TAG)

    val brand = if (currentUser.isNotOur) Brand.Wrong else Brand.Our
    val currentCurrency = AuthAnalyticsUseCase.currencyOf(currentUser).orEmpty()
    val loginMethod = AuthMethodNames.of(authType)
    val action = "${LoginEventNames.login} - Success"
    val brandValue = brand.value
    val resultProperties = mapOf(
        "account" to JsonNavigator.ofString(brandValue),
        "currency" to JsonNavigator.ofString(currentCurrency),
        "method" to JsonNavigator.ofString(loginMethod),
    )
    analyticsEventUseCase.track(AnalyticsEvent(action, resultProperties, 8))
    if (currentUser.isNotOur) {
        // Wrong-account logins get a WrongAccountLoginEvent with currency and method and then
        // WrongAccountFlag; all other logins get OurAccountLogin.
        val wrongAccountCurrency = AuthAnalyticsUseCase.currencyOf(currentUser).orEmpty()
        analyticsEventUseCase.track(
            WrongAccountLoginEvent(
                wrongAccountCurrency,
                AuthMethodNames.of(authType)
            )
        )
        analyticsEventUseCase.track(WrongAccountFlag)
    } else {
        analyticsEventUseCase.track(OurAccountLogin)
    }
    if (isDemo) {
        // Tracked for every activated user, whichever brand branch ran above.
        analyticsEventUseCase.track(ActivatedLogin)
    }
    val resultEvent = NamedEvent(
        "login",
        mapOf(
            "platformId" to JsonNavigator.ofNumber(currentUser.id),
            "email" to JsonNavigator.ofString(currentUser.email),
            "is_amplitude" to JsonNavigator.ofBoolean(false),
        ),
        1
    )
    analyticsEventUseCase.track(resultEvent)

    AppLog.debug("All events for login sent", tag = TAG)
}
