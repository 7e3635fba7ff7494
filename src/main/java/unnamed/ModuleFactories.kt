/*
 * Declares Koin modules that tell the container how to build each dependency. Most register one
 * lazily created, shared instance with single, while transactionModule uses factory. Constructor
 * arguments are filled by get(), which resolves by the requested or inferred type, so every type
 * asked for must be bound in some loaded module. If it is not, resolution fails when the instance
 * is first built. Each binding is keyed by the type given in single<...>, so an implementation
 * class can be reached only through that declared type.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import org.koin.dsl.module

val robotModule = module {
    // Created once on first request and then shared. preferences and accountProvider name their
    // types explicitly, while the other arguments take the type of the constructor parameter.
    single<CurrentStateViewModel> {
        CurrentStateViewModel(
            robotUserUseCase = get(),
            analyticsRepository = get(),
            urlProvider = get(),
            apiClient = get(),
            logger = get(),
            preferences = get<Preferences>(),
            accountProvider = get<RealAccountProvider>(),
            navigationRouter = get()
        )
    }

}




val configRepositoryModule = module {
    single<Preferences> {
        // PreferencesImpl is stored under Preferences only, which is why preferencesModule has to
        // request Preferences and cast.
        PreferencesImpl(resourceProvider = get())
    }
}

val valueHolderModule = module {
    // Holder seeded with an initial value of 0
    single {
        MutableValueHolder(0)
    }
}

/**
 * PreferencesImpl is registered only as Preferences, so it is looked up by that type and then
 * taken as the concrete class.
 */
val preferencesModule = module {
    single<OnboardingCompletionTracker> {
        // The cast throws ClassCastException at creation if the Preferences binding is ever
        // something other than PreferencesImpl.
        OnboardingCompletionTracker(
            preferences = get<Preferences>() as PreferencesImpl,
            logEventsUseCase = get<EventsUseCase>()
        )
    }
}


val robotUserModule = module {
    single<RobotUserViewModel> {
        RobotUserViewModel(
            getUseCase = get(),
        )
    }
}


val networkConnectivityModule = module {
    single<NetworkMonitor> {
        NetworkMonitor(null)
    }
}

val profileModule = module {
    single<ProfileViewModel> {
        ProfileViewModel(
            accountRepository = get()
        )
    }
}

val transactionModule = module {
    // factory builds a fresh TransactionMapper on each get, unlike the single bindings elsewhere,
    // so no instance is shared between callers.
    factory<TransactionMapper> {
        TransactionMapper(
            bottomSheetRouter = get()
        )
    }
}


val coroutinesModule = module {
    // Both are bound under their own class types, so callers ask for SchedulerProvider and
    // DispatcherProvider directly.
    single {
        SchedulerProvider()
    }
    single {
        DispatcherProvider()
    }
}

val errorHandlerModule = module {
    single<ErrorHandler> {
        ErrorHandler(null)
    }
}

val interactorModule = module {
    single<DepositInteractor> {
        DepositInteractor(
            depositRepository = get(),
            dateProvider = get()
        )
    }
}

val httpRequestFactoryModule = module {
    single<HttpRequestFactory> {
        HttpRequestFactory(
            httpClient = get()
        )
    }
}

val reportingModule = module {
    single<ReportingUseCase> {
        // Arguments with an explicit type argument resolve that exact binding;
        // logEventsUserCaseImpl relies on its parameter's type instead.
        ReportingUseCase(
            authTokenStore = get<AuthTokenStore>(),
            analyticsRepository = get<AnalyticsRepository>(),
            logEventsUserCaseImpl = get(),
            navigation = get<Navigation>(),
            urlProvider = get<UrlProvider>()
        )
    }
}

val configModule = module {
    single<ConfigLoader> {
        ConfigLoader(
            configRepository = get()
        )
    }
}

val userIdsModule = module {
    single<UserIdsProvider> {
        // The single positional argument is resolved as ApiClient.
        UserIdsProvider(get<ApiClient>())
    }
}

val useCaseModule = module {
    single<PaymentCoordinator> {
        PaymentCoordinator(
            robotUserUseCase = get<RobotUserUseCase>(),
            urlProvider = get<UrlProvider>(),
            navigation = get<Navigation>(),
            cacheStore = get<CacheStore>(),
            settingsStore = get(),
            authProvider = get(),
            bottomSheetUseCase = get(),
            eventsUseCase = get(),
            accountRepository = get(),
            configRepository = get(),
            settingsContract = get()
        )
    }
}

val cacheStoreModule = module {
    single<LocalStorage> {
        LocalStorage(null)
    }
}

val traderIdRepositoryModule = module {
    single<TraderIdRepository> {
        // Registered as TraderIdRepository, so asking for TraderIdRepositoryImpl directly finds no
        // binding.
        TraderIdRepositoryImpl(
            traderIdProvider = get<TraderIdProvider>()
        )
    }
}

val statusRepositoryModule = module {
    single <StatusRepository>{
        // StatusRepositoryImpl follows the same pattern and is reachable only as StatusRepository;
        // its robotUserRepository parameter is filled with the RobotUserUseCase binding.
        StatusRepositoryImpl(
            navigation = get<Navigation>(),
            robotUserRepository = get<RobotUserUseCase>(),
            routingService = get<RoutingService>(),
            errorReporter = get<ErrorReporter>(),
            bottomSheetUseCase = get<BottomSheetUseCase>(),
            authProvider = get<AuthProvider>()
        )
    }

}

val notificationServiceModule = module {
    single<NotificationService> {
        NotificationService()
    }
}

val featureFlagsModule = module {
    single<FeatureFlags> {
        FeatureFlags()
    }
}

val uiModule = module {
    single<RobotUserViewModel2> {
        RobotUserViewModel2(
            navigation = get(),
            robotUserUseCase = get(),
            authProvider = get(),
            localeProvider = get(),
            logUserUseCase  = get(),
            accountRepository = get(),
            urlProvider = get(),
            imageLoader = get(),
            themeProvider = get(),
            configRepository = get(),
            bottomSheetUseCase = get(),
            responseParser = get()
        )
    }
}


val platformModule = module {
    single<CrashlyticsLogger> {
        CrashlyticsLogger(
            crashlyticsAdapter = get()
        )
    }
}


val personalInfoModule = module {
    single<DeviceInfoProvider> {
        DeviceInfoProvider(get())
    }
    single<PermissionChecker> {
        PermissionChecker()
    }
}

val presenterModule = module {
    single<ScreenPresenter> {
        ScreenPresenter(
            notificationService = get(),
            configRepository = get(),
            preferences = get(),
            analyticsTracker = get()
        )
    }
}

val clockModule = module {
    single<Clock> {
        // ClockProvider is exposed only as Clock.
        ClockProvider()
    }
}

val subscribeModule = module {
    single<ReportSender> {
        ReportSender(authTokenStore = get(), robotUserUseCase = get())
    }
}

val bottomRouterServiceModule = module {
    single<DefaultService> {
        // BottomSheetRouterImpl is registered under DefaultService, not under a router type.
        BottomSheetRouterImpl()
    }
}
