/*
 * Checks that SendEmailUseCase needs an activity in ActivityHolder and then starts a chooser
 * around a mail intent. With no activity the call throws IllegalStateException. Once the holder
 * has one, the next started activity is an ACTION_CHOOSER whose EXTRA_INTENT is an ACTION_SENDTO
 * with a bare mailto: URI and the address in EXTRA_EMAIL.
 */
package unnamed

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendEmailUseCaseTest {
    @Test
    fun mailGoesToTheAddressThroughAChooser() {
        val holder = ActivityHolder()
        val useCase = SendEmailUseCase(holder)
        // Without an activity there is nothing to start the mail from.
        assertThrows(IllegalStateException::class.java) { useCase.sendEmail("support@example.com") }

        // The activity is only constructed, yet Robolectric still records what it starts, which
        // shadowOf reads back below.
        val activity = constructedMainActivity()
        holder.activity = activity
        useCase.sendEmail("support@example.com")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
