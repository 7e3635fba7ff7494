/*
 * Maps an integer kind to one lookup, so a single function type can back several lazy providers;
 * kind 0 finds or builds the activity scope, and every other kind resolves one type from it.
 */
package unnamed

import com.multiplatform.screens.MainActivity
import org.koin.androidx.scope.registerScopeForLifecycle

// Lazy provider for MainActivity: kind 0 returns the activity's Koin scope, creating and
// registering it on first use; the other kinds resolve a dependency from Koin.
class KoinScopeResolver(val activity: MainActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = with(activity) {
        when (kind) {
            0 -> {
                val koin = resolveKoin()
                val scopeId = activityScopeId()
                // If the registry already holds a scope under this id, it is returned as is, so
                // repeated calls reuse one scope.
                var scope = koin.a.scopes[scopeId]
                if (scope == null) {
                    val scopeKoin = resolveKoin()
                    val newScopeId = activityScopeId()
                    val qualifier = ClassScopeQualifier(MainActivity::class)
                    val registry = scopeKoin.a
                    val registryKoin = registry.koin
                    registryKoin.c.L0("|- (+) Scope - id:'$newScopeId' q:$qualifier")
                    val definitions = registry.scopeDefinitions as HashSet<org.koin.core.qualifier.Qualifier>
                    // An unknown qualifier is added to the scope definitions rather than rejected,
                    // so the activity class needs no earlier declaration.
                    if (!definitions.contains(qualifier)) {
                        registryKoin.c.L0("| Scope '$qualifier' not defined. Creating it ...")
                        definitions.add(qualifier)
                    }
                    val scopes = registry.scopes
                    // Keeps two scopes from sharing an id in the registry map; this only throws if
                    // the id appeared after the lookup above.
                    if (scopes.containsKey(newScopeId)) {
                        throw DuplicateScopeException("Scope with id '$newScopeId' is already created")
                    }
                    scope = KoinScope(qualifier, newScopeId, false, registryKoin)
                    registryKoin.c.L0("|- Scope source set id:'$newScopeId' -> $activity")
                    scope.source = activity
                    // Linking the root scope lets lookups that miss in this scope fall through to
                    // root-level definitions.
                    scope.linkedScopes.addAll(arrayOf(registry.rootScope))
                    scopes[newScopeId] = scope
                    // Callback and lifecycle registration happen only when the scope is newly
                    // built, so a reused scope is not registered twice.
                    scope.callbacks.add(ActivityScopeCallback(activity))
                    registerScopeForLifecycle(scope)
                }
                scope
            }
            // Kinds 1 to 5 each map to one type, and any other value, negatives included, resolves
            // MainActivityManager; the qualifier and parameters are passed as null.
            1 -> resolveKoinScope().resolve(MainActivityService::class, null, null)
            2 -> resolveKoinScope().resolve(MainActivityRepository::class, null, null)
            3 -> resolveKoinScope().resolve(MainActivityController::class, null, null)
            4 -> resolveKoinScope().resolve(MainActivityCoordinator::class, null, null)
            5 -> resolveKoinScope().resolve(MainActivityHandler::class, null, null)
            else -> resolveKoinScope().resolve(MainActivityManager::class, null, null)
        }
    }
}
