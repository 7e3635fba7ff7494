/*
 * Pins the app to one language from a fixed supported set before any resources load, then in
 * onCreate starts the global Koin container, sets up the work manager and launches startup work.
 * attachBaseContext runs before onCreate, so the locale chosen there applies to every resource
 * lookup during setup. onCreate must start the container first: the work manager takes its Context
 * from the container's root scope, and AppStarter is fetched from the container last.
 */
package com.calmeria.tool

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale
import unnamed.AppInitializer
import unnamed.AppLambda
import unnamed.AppScope
import unnamed.AppStarter
import unnamed.BackgroundDispatchers
import unnamed.CollectionUtils
import unnamed.CompositeWorkerFactory
import unnamed.CoreModules
import unnamed.CoroutineBuilders
import unnamed.GlobalKoinContext
import unnamed.InjectingWorkerFactory
import unnamed.KoinAccess
import unnamed.KoinApp
import unnamed.KoinDefaults
import unnamed.KoinSetupAction
import unnamed.KoinStartedException
import unnamed.Lazies
import unnamed.Lists
import unnamed.LocaleLists
import unnamed.StartupJob
import unnamed.StringUtils
import unnamed.UiCompat
import unnamed.ValueUtils
import unnamed.WorkConfig
import unnamed.WorkConfigBuilder
import unnamed.WorkManagers
import unnamed.factories
import unnamed.scopes
import unnamed.startInstances
import unnamed.workerFactory

class AppImpl : Application() {

    /**
     * Holds the app's own modules; onCreate places them after the core modules in the list passed
     * to the container setup.
     */
    @JvmField
    val modules = Lazies.create(AppLambda(this, 4))

    @Suppress("deprecation")
    override fun attachBaseContext(context: Context?) {

        // Works on a copy of the incoming configuration, so changing the locale does not alter the
        // base context's own configuration object.
        val configuration = Configuration(context?.resources?.configuration)

        // Languages the app offers; a device language outside this list is never applied.
        val supportedLanguages =
            StringUtils.split("ar en es fr hi in ko ms pt th tr vi zh", arrayOf(" "))

        // Only the language part of each configured locale is kept, in the user's preference
        // order, so region variants match by language, e.g. pt-BR matches pt.
        val currentLocales = UiCompat.getLocales(configuration).localeList
        val languages = ArrayList<String>()
        for (index in 0 until currentLocales.size()) {
            languages.add(currentLocales.get(index).language)
        }

        // Falls back to the first supported language when none of the configured ones is supported
        val locale = ValueUtils.orDefault(
            languages.firstOrNull { supportedLanguages.contains(it) },
            CollectionUtils.first(supportedLanguages) as String
        )

        // With device locales [de-DE, fr-CA], de is skipped and fr is the first match, so the
        // locale becomes plain fr with no region.
        val myLocale = Locale(locale)

        configuration.setLocale(myLocale)

        // Also changes the JVM-wide default, so anything formatted through Locale.getDefault
        // follows the chosen language too.
        Locale.setDefault(myLocale)

        // From Android N a configuration carries a locale list; replacing both the default list
        // and the configuration's list with the single chosen locale leaves resource lookup only
        // that language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleLists.prepare()
            val localeList = LocaleLists.of(arrayOf(myLocale))
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        }

        // Uses the original context when none is available to rebuild; otherwise every later
        // resource lookup goes through the overridden configuration.
        super.attachBaseContext(context?.createConfigurationContext(configuration)  ?: context)

    }

    override fun onCreate() {
        super.onCreate()
        val appModules = Lists.of(modules)
        // Core modules come first and the app's modules after them.
        val allModules = CollectionUtils.plus(CoreModules.list, appModules)
        val defaults = KoinDefaults.modules
        val setupAction = KoinSetupAction(0, allModules)
        // Holding the global context's lock makes the check and the set one step; a second start
        // in the same process throws KoinStartedException instead of replacing the running
        // container.
        val app = synchronized(GlobalKoinContext.INSTANCE) {
            val koinApp = KoinApp()
            if (GlobalKoinContext.koin != null) {
                throw KoinStartedException("A Koin Application has already been started")
            }
            // The global reference is published before setupAction loads the modules and before
            // startInstances runs.
            GlobalKoinContext.koin = koinApp.koin
            setupAction.invoke(koinApp)
            koinApp.koin.startInstances()
            koinApp
        }
        // Worker construction goes through a composite factory whose only entry here is an
        // InjectingWorkerFactory.
        val workerFactory = CompositeWorkerFactory()
        workerFactory.factories.add(InjectingWorkerFactory())
        val builder = WorkConfigBuilder()
        builder.workerFactory = workerFactory
        val config = WorkConfig(builder)
        // Initialized explicitly with this config; the Context is resolved from the container's
        // root scope, which is why the container must already be running at this point.
        WorkManagers.initialize(app.koin.scopes.rootScope.get(Context::class, null, null) as Context, config)
        AppInitializer.init()
        // Startup work is launched in the app-wide scope on the background dispatcher, so onCreate
        // does not wait for it; AppStarter is started right after, possibly before that job
        // finishes.
        CoroutineBuilders.launch(AppScope.INSTANCE, BackgroundDispatchers.background, null, StartupJob(this, null), 2)
        (KoinAccess.koinOf(this).get(AppStarter::class, null, null) as AppStarter).start()
    }

}
