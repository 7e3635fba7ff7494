/*
 * Hosts the Compose App content, reports each lifecycle step to a LifecycleTracker and exposes
 * itself to Koin as the ComponentActivity. Helpers come from lazies that call their factories on
 * first use. Construction loads the Koin module. onCreate prepares the splash, fills
 * ActivityHolder, gates a WebView feature on the Chrome major version, and wires navigation and
 * back presses. onDestroy clears the holder and unloads the module only while Koin still resolves
 * to this instance.
 */
package com.multiplatform.screens

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ActivityHolder
import unnamed.ActivityViewModelLazyFactory
import unnamed.App
import unnamed.LifecycleTracker
import unnamed.Measurements
import unnamed.Navigation
import unnamed.Navigator
import unnamed.SplashCondition
import unnamed.SplashScreenController
import unnamed.SplashWrapper
import unnamed.WindowHelper
import unnamed.logd

class MainActivity : ComponentActivity(), ActivityViewModelLazyFactory {

    /**
     * This default lazy runs fixContextActions once, right before Measurements.get, on first
     * access.
     */
    private val contextLazy = lazy {
        fixContextActions()
        Measurements.get(this)
    }

    /**
     * These lazies are synchronized, so concurrent first reads share one created value.
     */
    private val profileLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.loadPrompt()
    }

    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.defaultLoop()
    }

    private val navigationLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.notificationServ()
    }

    private val lifecycleTrackerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.loggerCenter()
    }

    private val webViewFeatureLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.activityNavigator()
    }

    private val activityProviderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHolder()
    }

    // Makes this activity available to dependency injection; unloaded again at destroy.
    private val activityModule: Module = module {
        single<ComponentActivity> { this@MainActivity }
    }

    /**
     * This block runs after the property initializers above, so lifecycleTrackerLazy and
     * activityModule already exist. Loading with override enabled lets this instance replace a
     * binding left by an earlier MainActivity, and no eager instances are created.
     */
    init {
        lifecycleTracker.trackInit(this)
        getKoin().loadModules(listOf(activityModule), true, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashWrapper: SplashWrapper =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SplashScreenController(this@MainActivity)
            } else {
                SplashWrapper(this@MainActivity)
            }
        splashWrapper.prepare()
        splashWrapper.setCondition(
            SplashCondition(this@MainActivity)
        )
        super.onCreate(savedInstanceState)

        WindowHelper.setDecorFitsSystemWindows(window, false)
        (activityProviderLazy.value as ActivityHolder).apply {
            activity = this@MainActivity
            // Actions queued before an activity was set run once against this instance and are
            // then cleared, so they do not run again.
            pendingActions.forEach { it(this@MainActivity) }
            pendingActions.clear()
        }

        lifecycleTracker.trackCreate(this)

        // Parse the UA string to extract the major Chrome version, e.g. "Chrome/120" → 120
        val chromeVersion = WebView(this).settings.userAgentString
            ?.split(" ")                       // ["Mozilla/5.0", "(...)", "AppleWebKit/537.36",
                                               //  "(KHTML,", "like", "Gecko)", "Chrome/120.0.6099.43", ...]
            ?.firstOrNull { it.startsWith("Chrome/") }
            ?.substringAfter("Chrome/")
            ?.substringBefore('.')
            ?.toIntOrNull()

        // A missing Chrome token or an unparseable major version gives null and skips the emit.
        // For example, "Chrome/120.0.6099.43" yields 120, which is at least 61, so true is
        // emitted.
        if (chromeVersion == null || chromeVersion < 61) {
            "PlatformWebView".logd { "WEB_VIEW: chromeVersion: $chromeVersion" }
        } else {
            "PlatformWebView".logd { "WEB_VIEW: chromeVersion: $chromeVersion" }
            webViewFeatureLazy.value.emit(true)
        }

        val nav: Navigation = get<Navigation>()
        setContent {
            App()
        }

        (nav as Navigator).apply {
            // The cast requires the Koin Navigation to be a Navigator. The two callbacks call
            // trackMainScreen and trackChatScreen.
            this.attachMain {
                lifecycleTracker.trackMainScreen(this@MainActivity)
            }
            this.attached(action = {
                lifecycleTracker.trackChatScreen(this@MainActivity)
            })
        }

        // Each back press pops navigation and the false result is discarded. While this enabled
        // callback stays registered, the dispatcher's default back handling is not reached.
        val exitAction = {
            nav.pop()
            false
        }
        onBackPressedDispatcher.addCallback(
            this, true
        ) { exitAction() }
    }

    override fun onDestroy() {
        (activityProviderLazy.value as ActivityHolder).apply {
            activity = null
        }
        // This identity check matters when a newer MainActivity has already overridden the
        // binding, because this destroy then leaves the newer module loaded.
        if (getKoin().getOrNull<ComponentActivity>() === this) {
            getKoin().unloadModules(listOf(activityModule))
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This call is tracked after super, unlike the lifecycle callbacks below.
        lifecycleTracker.trackNewIntent(this, intent = intent)
    }

    /**
     * Pause and stop are tracked before super, start, restart and resume before super as well, so
     * tracking sees the state before the transition.
     */
    override fun onPause() {
        lifecycleTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        lifecycleTracker.trackResume(this)
        super.onResume()
    }

    override fun onStart() {
        lifecycleTracker.trackStart(this)
        super.onStart()
    }

    override fun onRestart() {
        lifecycleTracker.trackRestart(this)
        super.onRestart()
    }

    override fun onStop() {
        lifecycleTracker.trackStop(this)
        super.onStop()
    }

    /**
     * This is backed by lifecycleTrackerLazy, so the first read in init creates it through
     * loggerCenter().
     */
    val lifecycleTracker: LifecycleTracker
        get() = lifecycleTrackerLazy.value

    private companion object {
        const val initialState: Int = 0
    }
}
