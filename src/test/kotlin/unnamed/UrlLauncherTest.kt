/*
 * Runs under Robolectric to check how UrlLauncherAndroid opens a link through the activity it
 * finds in an ActivityHolder. The call throws IllegalStateException until the holder has an
 * activity, so the holder must be filled first. After that, the shadow package manager decides the
 * route. With no browser known, a plain ACTION_VIEW intent starts. Once a browser that also offers
 * a Custom Tabs service is registered, the same link starts with Custom Tabs extras.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlLauncherTest {
    @Test
    fun aLinkOpensInACustomTabWhenABrowserOffersOneElseInAPlainView() {
        val holder = ActivityHolder()
        val launcher = UrlLauncherAndroid(holder)
        assertThrows(IllegalStateException::class.java) { launcher.openUrl("https://t.example/chat") }

        val activity = constructedMainActivity()
        holder.activity = activity

        // No browser: a plain view of the link.
        launcher.openUrl("https://t.example/chat")
        // nextStartedActivity removes the oldest launch from the shadow's queue, so each check
        // reads the intent made by the openUrl call just before it.
        val plain = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, plain.action)
        assertEquals("https://t.example/chat", plain.dataString)
        assertFalse(plain.hasExtra("android.support.customtabs.extra.SESSION"))

        // A browser that offers Custom Tabs: the link opens in one, without the share item.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser" } }
        val packages = shadowOf(activity.packageManager)
        // The browser must answer a browsable http VIEW intent and also export a service filtered
        // on the Custom Tabs action. Both registrations come before the second openUrl call.
        packages.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null)),
            browser,
        )
        val tabs = ComponentName("org.browser", "org.browser.TabsService")
        packages.addServiceIfNotPresent(tabs)
        packages.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
        launcher.openUrl("https://t.example/chat")
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals("https://t.example/chat", tab.dataString)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        // 2 is the share-state-off value of the androidx Custom Tabs library. Together with the
        // false share-menu flag, it shows the launcher hides the share item.
        assertEquals(2, tab.getIntExtra("androidx.browser.customtabs.extra.SHARE_STATE", -1))
        assertFalse(tab.getBooleanExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true))
    }
}
