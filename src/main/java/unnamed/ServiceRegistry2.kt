/*
 * Builds the provider list once, at object initialization; it holds one DefaultServiceProvider,
 * and construction errors are rethrown as ServiceConfigurationError.
 */
package unnamed

import java.util.Arrays
import java.util.ServiceConfigurationError

object ServiceRegistry2 {
    @JvmField
    val providers: Collection<ServiceProvider>

    init {
        val iterator = try {
            Arrays.asList<ServiceProvider>(DefaultServiceProvider()).iterator()
        } catch (throwable: Throwable) {
            throw ServiceConfigurationError(throwable.message, throwable)
        }
        providers = iterator.asSequence().toList()
    }
}
