/*
 * Builds Koin definitions by index. Each instance stores one index, and when Koin calls it with a
 * scope it constructs the matching object from dependencies resolved in that scope. The parameter
 * holder is never read, so values passed at lookup time have no effect, and every dependency comes
 * from the scope's own definitions.
 */
package unnamed

import unnamed.HttpClient
import io.ktor.client.engine.HttpClientEngine
import kotlin.jvm.internal.Lambda
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

/**
 * arity only tells the Lambda base class how many arguments the function takes. definition is
 * fixed per instance and picks the branch.
 */
class ServiceDefinitionFactory(
    arity: Int,
    private val definition: Int,
) : Lambda<Any?>(arity), (Scope, ParametersHolder) -> Any? {
    // Each index builds one Koin definition from dependencies resolved in the scope
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (definition) {
            0 -> SettingsRepository(scope.get())
            1 -> LocalStorage(scope.get())
            2 -> HistoryDao(scope.get())
            3 -> SessionDao(scope.get())
            4 -> NoteDao(scope.get())
            5 -> ApiService(scope.get(), scope.get())
            6 -> PreferencesRepository(scope.get())
            // Each bare scope.get() infers its type from the constructor parameter in that
            // position. Reordering or changing parameters therefore changes what is looked up, and
            // Koin throws if any type has no definition.
            7 ->
                MainInteractor(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            // HomeInteractor takes sixteen lookups, two fewer than MainInteractor. Each lookup
            // runs on every invocation, so instances are shared only where their own definitions
            // are singletons.
            8 ->
                HomeInteractor(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            9 -> UserDataSource(scope.get(), scope.get())
            10 -> QueryDataSource(scope.get(), scope.get())
            11 -> SyncDataSource(scope.get())
            12 -> UpdateDataSource(scope.get(), scope.get())
            13 -> ProfileRepository(scope.get(), scope.get())
            14 -> DownloadDataSource(scope.get())
            15 -> DownloadRepository(scope.get(), scope.get(), scope.get())
            16 -> CacheRepository(scope.get(), scope.get())
            17 -> PermissionRepository(scope.get())
            18 -> PurchaseRepository(scope.get(), scope.get(), scope.get())
            19 -> SubscriptionManager(scope.get(), scope.get(), scope.get())
            // The engine is requested by explicit type. ClientSetup is built new on each call
            // instead of being taken from the scope.
            20 -> HttpClient(scope.get<HttpClientEngine>(), ClientSetup(11))
            21 -> AccountManager(scope.get())
            22 -> TrackingRepository(scope.get(), scope.get())
            23 -> SearchRepository(scope.get())
            24 -> StorageManager(scope.get())
            25 -> UpdateChecker(scope.get())
            26 ->
                TaskInteractor(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            27 -> PaywallInteractor(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            // Index 28 is the last explicit case. Any other value, such as 29 or -1, falls to else
            // and builds a ReviewInteractor.
            28 -> TaskRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            else -> ReviewInteractor(scope.get(), scope.get(), scope.get(), scope.get())
        }
}
