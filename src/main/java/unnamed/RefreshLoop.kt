/*
 * Performs a single token refresh each time run is called.
 */
package unnamed

public class RefreshLoop(private val tokenRefresher: TokenRefresher) {

    public suspend fun run() {

        tokenRefresher.refresh()

    }

}
