/*
 * Looks services up in a Koin instance, converting each Java Class to the KClass that Koin takes.
 */
package unnamed

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's services as the started Koin holds them. */
class ServiceLocator(private val koin: Koin) {
    /**
     * Koin's get throws when no definition matches the type.
     */
    fun <T : Any> getService(type: Class<T>): T = koin.get(type.kotlin)

    /**
     * Searches the root scope only, and gives an empty list when nothing matches.
     */
    fun <T : Any> getAllServices(type: Class<T>): List<T> = koin.scopeRegistry.rootScope.getAll(type.kotlin)

    companion object {
        fun current(): Koin = GlobalContext.get()

        // Reads the global context at call time, so Koin must already be started or
        // GlobalContext.get throws.
        fun instance(): ServiceLocator = ServiceLocator(GlobalContext.get())
    }
}
