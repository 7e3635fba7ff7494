/*
 * Runs logout for a LogoutUseCaseBase: it logs the start, navigates to LoginScreen on the AUTH
 * route with no arguments, logs success, and only then calls performLogout.
 */
package unnamed

internal class LogoutUseCaseRunner(
    private val requester: LogoutUseCaseBase,
) {
    suspend fun run() {
        Logger.i(
            "Logout started!",
            tag = "LogoutUseCaseBase",
        )
        requester.apply {
            navigation.navigate(
                direction = LoginScreen::class,
                route = Route.AUTH,
                argumentKeyValuePairs = emptyList(),
            )
            Logger.i(
                "Logout navigation success!",
                tag = "LogoutUseCaseBase",
            )
            performLogout()
        }
    }
}
