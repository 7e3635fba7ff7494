/*
 * Gathers every Koin module the app starts with into one list, built on first read. AppModule
 * comes first, then the chosen ModuleConfigurator bodies, then the named modules. Where Koin
 * allows overriding, a later module's definition of a type replaces an earlier one, so this order
 * decides which definition wins.
 */
package unnamed

import org.koin.core.module.Module

/**
 * The app's Koin modules: AppModule, each module body of ModuleConfigurator, the defaults module
 * and the modules of ModuleFactories.kt.
 */
object CoreModules {
    /**
     * Each number selects a ModuleConfigurator body; 17 to 21 and 23 to 26 are absent, so those
     * bodies are never built.
     */
    private val configuratorModules = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 22, 27, 28, 29)

    /**
     * Built once and reused: 1 + 21 configurator modules + 29 named modules gives 51.
     */
    val list: List<Module> by lazy {
        listOf(AppModule.module) +
            configuratorModules.map { createModule(ModuleConfigurator(it)) } +
            listOf(
                DefaultValues.defaultBuilder,
                robotModule, configRepositoryModule, valueHolderModule, preferencesModule, robotUserModule,
                networkConnectivityModule, profileModule, transactionModule, coroutinesModule, errorHandlerModule,
                interactorModule, httpRequestFactoryModule, reportingModule, configModule, userIdsModule,
                useCaseModule, cacheStoreModule, traderIdRepositoryModule, statusRepositoryModule,
                notificationServiceModule, featureFlagsModule, uiModule, platformModule, personalInfoModule,
                presenterModule, clockModule, subscribeModule, bottomRouterServiceModule,
            )
    }
}

/** Koin's own default modules; the app adds none. */
object KoinDefaults {
    val modules: List<Module> = emptyList()
}

/** The static set-up that the app's start calls once; nothing in the app needs one yet. */
object AppInitializer {
    fun init() = Unit
}

typealias AppLambda = MultiActionHandler
