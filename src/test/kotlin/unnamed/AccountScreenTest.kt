/*
 * Renders AccountHeader in a Robolectric activity with a fake view model, then checks the visible
 * texts and that each click reaches its callback. Model records every callback's name in clicks.
 * Its state fixes the ID 42, the name Alex and a balance of 12.5 in dollars. show builds the
 * activity and idles the main looper, so composition has run before the semantics tree is read.
 * click finds a text node, climbs to its nearest clickable ancestor, invokes it and idles again.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class AccountScreenTest {
    private class Model(kind: AccountKind?, help: Boolean) : AccountScreenViewModel {
        val clicks = ArrayList<String>()
        override val state = MutableStateFlow(AccountScreenState(AccountInfo("42", "Alex", null), true, kind, ListItemInfo(12.5, "$")))
        /**
         * help decides whether onHelpClick exists at all: Help is shown only when it is non-null,
         * as the two tests check.
         */
        override val onHelpClick: (() -> Unit)? = if (help) ({ clicks.add("help") }) else null
        override fun onCreateNewAccountClick() { clicks.add("create") }
        override fun onTopUpYourAccountClick() { clicks.add("top up") }
        override fun onIDClick() { clicks.add("id") }
        override fun onStatusClick() { clicks.add("status") }
        override fun onDepositClick() { clicks.add("deposit") }
        override fun onWithdrawClick() { clicks.add("withdraw") }
        override fun onJoinTelegramClick() { clicks.add("telegram") }
        override fun onProfileClick() { clicks.add("profile") }
        override fun onAboutClick() { clicks.add("about") }
        override fun onLogoutClick() { clicks.add("logout") }
    }

    private fun show(model: Model): View {
        // Registers the Compose Multiplatform resources context provider before composing, so the
        // screen's resources can reach the Android context.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AccountHeader(model) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView
    }

    /** Clicks the nearest clickable around the node that shows text. */
    private fun View.click(text: String) {
        var node: SemanticsNode? = composeNodes(this).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        // Text usually sits inside its clickable row, so the loop climbs parents until one has
        // OnClick; the !! fails the test if no ancestor does.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun demoAccountShowsItsSectionsAndHandsOnClicks() {
        val model = Model(AccountKind.DEMO, help = false)
        val root = show(model)
        val texts = composeTexts(root)
        assertEquals(
            listOf("Alex", "ID", "42", "Create new account", "Account status", "Demo account", "1/2", "3 days",
                "Balance", "$12.5", "Deposit", "Withdraw", "Join Telegram", "Profile", "About", "Log out"),
            texts,
        )
        listOf("Create new account", "Demo account", "Deposit", "Withdraw", "Join Telegram", "Profile", "About", "Log out")
            .forEach { root.click(it) }
        // The Demo account row is the status entry, so its click lands on onStatusClick.
        assertEquals(listOf("create", "status", "deposit", "withdraw", "telegram", "profile", "about", "logout"), model.clicks)
    }

    @Test
    fun realAccountOffersTopUpAndHelpWhenGiven() {
        val model = Model(AccountKind.REAL, help = true)
        val root = show(model)
        val texts = composeTexts(root)
        // A real account shows Top up your account instead of Create new account and 2/2 instead
        // of 1/2, and Help appears because onHelpClick is set.
        assertTrue(texts.containsAll(listOf("Top up your account", "Real account", "2/2", "Help")))
        assertFalse("Create new account" in texts)
        root.click("Top up your account")
        root.click("Help")
        assertEquals(listOf("top up", "help"), model.clicks)
    }
}
