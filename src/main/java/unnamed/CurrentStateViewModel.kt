/*
 * Builds state from five sources passed to q01.P with CurrentStateTransform: the user, the
 * demo-trading flag, the added-account flow, the profile URL wrapped in MappedFlow and the user
 * lookup. The combined result is held by q01.r1 in the view model's scope.
 */
package unnamed

class CurrentStateViewModel(
    robotUserUseCase: RobotUserUseCase,
    appInfoProvider: AppInfoProvider,
    urlProvider: UrlProvider,
    userIdsUseCase: UserIdsUseCase,
    didUserStartDemoTradingProvider: DidUserStartDemoTradingProvider,
    localeProvider: LocaleProvider,
    realAccountUseCase: RealAccountUseCase,
    userLookupProvider: UserLookupProvider,
) : ViewModelBase(), CurrentStateProvider {
    /**
     * Each cast requires the Impl class, so any other implementation makes construction fail with
     * a ClassCastException.
     */
    val state: cP1 = q01.r1(
        q01.P(
            Uu0.e((robotUserUseCase as RobotUserUseCaseImpl).user),
            (didUserStartDemoTradingProvider as DidUserStartDemoTradingProviderImpl).isDemoTradingStarted,
            (realAccountUseCase as RealAccountUseCaseImpl).isAddedAccountFlow,
            MappedFlow((urlProvider as UrlProviderImpl).profileUrl, 0),
            userLookupProvider.lookup,
            CurrentStateTransform(appInfoProvider, userIdsUseCase, localeProvider, null),
        ),
        scope(),
        th2.b,
        null,
    )

    override fun getCurrent(): Qn2 {
        throw NullPointerException()
    }
}
