/*
 * Serves as the startKoin block: invoking it adds the held modules to the application it is given.
 */
package unnamed

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/** The startKoin block: loads the app's modules into the new application. */
class KoinSetupAction(private val kind: Int, private val modules: List<Module>) : (KoinApplication) -> Unit {
    override fun invoke(application: KoinApplication) {
        application.modules(modules)
    }
}
