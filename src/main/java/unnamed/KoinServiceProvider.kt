/*
 * Resolves dependencies lazily from the Koin root scope, and id chooses which type each invoke
 * call fetches. Several ids fetch the same type. AuthTokenProvider comes back for 1, 4 and 16, and
 * OurBackendService with BackendQualifier for 2, 9, 12, 13 and every id not listed, so ids do not
 * map one to one onto types. invoke itself keeps nothing and repeats the lookup on every call.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

class KoinServiceProvider : Lambda<Any?>, Function0<Any?> {
    /**
     * Fixed at construction. Any value outside 0 to 16 falls to the else branch and resolves
     * OurBackendService.
     */
    @JvmField
    val id: Int

    /**
     * Whatever arity is passed, id is set to 5, so invoke returns a new EmptyState on each call
     * and never touches Koin.
     */
    constructor(arity: Int) : super(arity) {
        id = 5
    }

    /**
     * The Lambda arity is 0 here, matching Function0. Only id affects what invoke returns.
     */
    constructor(owner: ProviderOwner, id: Int) : super(0) {
        this.id = id
    }

    override operator fun invoke(): Any? = when (id) {
        0 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(RobotUserUseCase::class.java), null, null)
        1 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(AuthTokenProvider::class.java), null, null)
        // BackendQualifier picks a specific OurBackendService binding, the same lookup used by 9,
        // 12, 13 and else.
        2 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(OurBackendService::class.java), BackendQualifier, null)
        3 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(ConfigService::class.java), null, null)
        4 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(AuthTokenProvider::class.java), null, null)
        // The only branch that builds an object directly instead of resolving it from the scope.
        5 -> EmptyState()
        6 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(TokenRefreshListener::class.java), null, null)
        7 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(SessionService::class.java), null, null)
        8 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(FeatureService::class.java), null, null)
        9 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(OurBackendService::class.java), BackendQualifier, null)
        10 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(EventsUseCase::class.java), null, null)
        11 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(CallableDescriptor::class.java), null, null)
        12 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(OurBackendService::class.java), BackendQualifier, null)
        13 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(OurBackendService::class.java), BackendQualifier, null)
        14 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(AppointmentsAvailableUseCase::class.java), null, null)
        15 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(Supervise::class.java), null, null)
        16 -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(AuthTokenProvider::class.java), null, null)
        else -> KoinHolder.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(OurBackendService::class.java), BackendQualifier, null)
    }
}
