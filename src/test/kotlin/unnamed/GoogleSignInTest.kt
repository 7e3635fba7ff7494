/*
 * Checks that GoogleSignInUseCase turns a sign-in that cannot start into a failed Result holding
 * GoogleUnexpectedAuthError. An empty ActivityHolder gives it no activity, and the test expects
 * authCode 610.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSignInTest {
    @Test
    fun aFailedRequestIsReportedAsAnUnexpectedAuthError() {
        // No activity to ask the Credential Manager from: the request fails before it is sent.
        val useCase = GoogleSignInUseCase(ActivityHolder(), RuntimeEnvironment.getApplication())
        val error = runBlocking { useCase.signIn() }.exceptionOrNull()
        assertEquals("610", (error as GoogleUnexpectedAuthError).authCode)
    }
}
