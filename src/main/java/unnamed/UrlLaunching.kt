/*
 * Collects what the app uses to open links and send mail. It holds interfaces for its bindings, a
 * log message built from a caught exception, package-query flags chosen by API level, and a Custom
 * Tabs builder. That builder's build writes the session, colour and share extras into a single
 * view intent.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat

/** What the app's Koin binds UrlLauncherAndroid as. */
interface DepositRepository

/** What the app's Koin binds SendEmailUseCase as: writes a mail to the given address. */
interface Clock3 {
    fun sendEmail(emailTo: String)
}

/** Starts activities and checks permissions the compatible way (androidx ContextCompat). */
typealias ActivityLauncher = ContextCompat

/** A log message that tells what a caught exception says. */
class ExceptionLogMessage(private val error: Throwable, @Suppress("unused") kind: Int) : () -> Any? {
    /**
     * Uses the message when there is one, otherwise toString, which for an IOException without a
     * message is just java.io.IOException.
     */
    override fun invoke(): Any? = error.message ?: error.toString()
}

typealias LogMessageProvider = ExceptionLogMessage

/** The flags of a package query: from API 33 as ResolveInfoFlags, before as a plain int. */
sealed class IntentFlags {
    companion object {
        /**
         * Evaluated on every read: API 33 and above get a new TiramisuFlags, while older levels
         * get the LegacyFlags singleton.
         */
        val DEFAULT: IntentFlags
            get() = if (Build.VERSION.SDK_INT >= 33) TiramisuFlags(PackageQueryFlags.resolveInfoFlags()) else LegacyFlags
    }
}

class TiramisuFlags(val resolveInfoFlags: PackageManager.ResolveInfoFlags) : IntentFlags()

object LegacyFlags : IntentFlags()

object PackageQueryFlags {
    /**
     * Zero asks for no extra match flags.
     */
    fun resolveInfoFlags(): PackageManager.ResolveInfoFlags = PackageManager.ResolveInfoFlags.of(0)
}

/** The colours of a Custom Tab; a null colour leaves the browser's own. */
class CustomTabsBuilder(val toolbarColor: Int?)

/**
 * A Custom Tabs intent as androidx.browser's CustomTabsIntent.Builder builds it, with the intent
 * open to extras before build.
 */
class CustomTabsIntentBuilder {
    /**
     * Every build writes into this one intent, so the builder's intent and the built one are the
     * same object.
     */
    val intent = Intent(Intent.ACTION_VIEW)
    var colorSchemeBundle: Bundle? = null
    var shareState = 0

    fun build(): CustomTabsLaunch {
        // The session extra marks the intent as a Custom Tabs one; null means no session.
        intent.putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) })
        // A null bundle adds no extras.
        colorSchemeBundle?.let { intent.putExtras(it) }
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState)
        // No start options are attached.
        return CustomTabsLaunch(intent, null)
    }
}

/** A built Custom Tabs intent and the options that it starts with. */
class CustomTabsLaunch(val intent: Intent, val options: Bundle?)
