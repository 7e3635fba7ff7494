/*
 * Opens a web address in the current MainActivity and prefers a Custom Tab. openUrl gets the
 * activity from the ActivityProvider, cast to ActivityHolder, and passes it to launchUrl.
 * launchUrl asks the PackageManager which activities handle a browsable http VIEW intent and keeps
 * those whose package also offers a Custom Tabs service. If at least one remains it builds a
 * Custom Tabs intent, and otherwise it falls back to a plain VIEW intent.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.multiplatform.screens.MainActivity

class UrlLauncherAndroid(
    val activityProvider: ActivityProvider
) : DepositRepository {

    fun openUrl(address: String) {
        try {
            val h = activityProvider as ActivityHolder
            val activity: MainActivity? = h.activity
            if (activity != null) {
                launchUrl(activity, address)
            } else {
                // This IllegalStateException passes through the catch below, which only handles
                // ActivityNotFoundException.
                throw IllegalStateException("Activity is null")
            }
        } catch (e: ActivityNotFoundException) {
            // When no app can take the intent, the error is logged and thrown again as
            // UnsupportedOperationException, with the original as its cause.
            Logger.log(
                "SendEmailUseCaseAndroid",
                ExceptionLogMessage(e, 0),
                1
            )
            throw UnsupportedOperationException("No email client found!", e)
        }
    }

    companion object {
        // Opens the URL in a Custom Tab when an installed browser supports Custom Tabs,
        // otherwise with a plain VIEW intent.
        @JvmStatic
        fun launchUrl(activity: MainActivity, url: String) {
            val pm: PackageManager = activity.getPackageManager()
            val browserIntent = Intent()
                .setAction("android.intent.action.VIEW")
                .addCategory("android.intent.category.BROWSABLE")
                .setData(Uri.fromParts("http", "", null))
            val queryFlags: IntentFlags = IntentFlags.DEFAULT
            var responseList: List<ResolveInfo>
            // From API 33 the overload that takes resolve-info flags is used, and earlier versions
            // pass 0.
            if (Build.VERSION.SDK_INT >= 33) {
                require(queryFlags is TiramisuFlags)
                val sdk33Flags = queryFlags as TiramisuFlags
                responseList = pm.queryIntentActivities(browserIntent, sdk33Flags.resolveInfoFlags)
            } else {
                require(queryFlags is LegacyFlags)
                responseList = pm.queryIntentActivities(browserIntent, 0)
            }
            val resolvedList: MutableList<ResolveInfo> = ArrayList<ResolveInfo>()
            for (info in responseList) {
                val serviceIntent = Intent()
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                // Limiting the service lookup to this candidate's package tests whether that
                // browser supports Custom Tabs.
                serviceIntent.setPackage(info.activityInfo.packageName)
                var service: ResolveInfo? = null
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        service = pm.resolveService(serviceIntent, PackageQueryFlags.resolveInfoFlags())
                    } else {
                        service = pm.resolveService(serviceIntent, 0)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    service = null
                }
                if (service != null) {
                    resolvedList.add(info)
                }
            }
            if (!resolvedList.isEmpty()) {
                val colorDescription = CustomTabsBuilder(null)
                val builder = CustomTabsIntentBuilder()
                val colorBundle: Bundle = Bundle()
                (colorDescription.toolbarColor as Int?)?.let { color ->
                    colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
                }
                builder.colorSchemeBundle = colorBundle
                builder.shareState = 2
                (builder.intent as Intent).putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
                val customIntent = builder.build()
                val uri = Uri.parse(url)
                val viewIntent = customIntent.intent as Intent
                // The target URL is set on the built intent after build(), so the Custom Tabs
                // setup above does not depend on it.
                viewIntent.setData(uri)
                ActivityLauncher.startActivity(activity, viewIntent, customIntent.options as Bundle?)
            } else {
                // Without a Custom Tabs browser, any app that handles VIEW opens the URL; if none
                // does, ActivityNotFoundException reaches openUrl's catch.
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
        }
    }
}
