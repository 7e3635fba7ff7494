/*
 * Loads the user ids first, then builds an analytics config from the factory's and session
 * holder's lambdas plus the app name. It wraps that config in a client backed by lazily created
 * storage, stores the resulting scope on the owner, and only then marks the owner as a robot user.
 */
package unnamed

class AnalyticsInitCoroutine(private val owner: RobotUserPresenter) {
    suspend operator fun invoke() {
        (owner.userIdsUseCase as UserIdsUseCaseImpl).load()

        val analyticsFactory = owner.analyticsFactory as AnalyticsFactoryImpl
        val sessionHolder = owner.sessionHolder
        val appInfoProvider = analyticsFactory.appInfoProvider as AppInfoProvider
        val config = AnalyticsConfig(
            FactoryLambda(analyticsFactory, 4),
            SessionLambda(sessionHolder, 3),
            SessionLambda(sessionHolder, 4),
            AdvertisingIdLambda(analyticsFactory, null),
            FirebaseIdLambda(analyticsFactory, null),
            AppSetIdLambda(analyticsFactory, null),
            appInfoProvider.appName,
        )
        val storage = LazyFactory.create(ContextLambda(analyticsFactory.appContext, 17))
        owner.analyticsScope = AnalyticsScope(AnalyticsClient(LazyClientHolder(storage), config))
        // Set after analyticsScope is assigned, so anything reacting to this flag can already read
        // the new scope.
        owner.isRobotUser.value = true
    }
}
