/*
 * Composes ActionButtonContent alone inside a Box in a Robolectric activity and checks that its
 * only visible text is the label passed in. Idling the main looper lets composition finish before
 * the texts are read from the decor view.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionButtonContentTest {
    @Test
    fun showsItsLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box { ActionButtonContent("Deposit", TextStyle.Default, Color.Black) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Deposit"), composeTexts(activity.window.decorView))
    }
}
