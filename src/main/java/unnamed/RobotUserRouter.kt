package unnamed

class RobotUserRouter(
    @JvmField val navigator: Navigator,
    @JvmField val robotUserUseCase: RobotUserUseCase,
    @JvmField val urlProvider: UrlProvider
) : RobotRouter {

    /** Opens the home route unless it is already shown; users that are not ours get the external route. */
    suspend fun checkAndRoute() {
        // Returning early when the target route is already current keeps the same screen from
        // being pushed twice.
        val navigator = this.navigator
        val current = q01.d0((navigator as NavigatorImpl).currentRoute()) as Route
        if (current.route is HomeRoute) {
            return
        }
        // The first robot user value decides the route; NotOur users are always sent to the
        // external route instead.
        val user = q01.d0(Uu0.e((robotUserUseCase as RobotUserUseCaseImpl).robotUser)) as RobotUser
        if (user.type == UserType.NotOur) {
            CompletableFactory.navigateTo(navigator, ExternalRoute::class, null, 6)
        } else {
            CompletableFactory.navigateTo(navigator, HomeRoute::class, null, 6)
        }
    }

    /** Opens the robot page by its URL unless it is already shown; users that are not ours get the external route. */
    suspend fun routeRobotUser() {
        val navigator = this.navigator
        val current = q01.d0((navigator as NavigatorImpl).currentRoute()) as Route
        if (current.route is RobotRoute) {
            return
        }
        val user = q01.d0(Uu0.e((robotUserUseCase as RobotUserUseCaseImpl).robotUser)) as RobotUser
        if (user.type == UserType.NotOur) {
            CompletableFactory.navigateTo(navigator, ExternalRoute::class, null, 6)
            return
        }
        // The robot page URL is built from path and host of the first URL config emitted.
        val urls = q01.d0((urlProvider as UrlProviderImpl).urlConfig) as Account3
        val url = UrlBuilder.build(urls.path, urls.host)
        navigator.navigate(UrlRoute(url))
    }
}
