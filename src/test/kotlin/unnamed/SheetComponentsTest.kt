/*
 * Renders a bottom sheet inside a bare ComponentActivity under Robolectric and checks the texts it
 * shows in tree order: the title first, then the body text, then the button label.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetComponentsTest {
    private fun textsOf(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        // Idling the main looper runs the pending composition before the semantics tree is read,
        // so the texts exist when composeTexts walks the views.
        shadowOf(Looper.getMainLooper()).idle()
        return composeTexts(activity.window.decorView)
    }

    @Test
    fun sheetShowsTitleBodyAndButton() {
        val texts = textsOf {
            BottomSheetDialog(title = "Not enough balance") {
                StyledText("Top up your account")
                PrimaryButton("Deposit", {}, enabled = true)
            }
        }
        assertEquals(listOf("Not enough balance", "Top up your account", "Deposit"), texts)
    }
}
