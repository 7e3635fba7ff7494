/*
 * Starts services in two phases through the locator. Every Bootstrappable is bootstrapped on the
 * caller's thread, then a new thread starts every Startable. Startables therefore run after
 * bootstrapping finishes, but start returns before they have started.
 */
package unnamed

class ServiceBootstrapper(private val services: ServiceLocator) : AppStarter {
    /** Bootstraps every service, then starts the startable ones on their own thread. */
    override fun start() {
        bootstrap()
        scheduleStart()
    }

    fun bootstrap() {
        for (bootstrappable in services.getAllServices(Bootstrappable::class.java)) {
            bootstrappable.bootstrap()
        }
    }

    fun scheduleStart() {
        // An exception thrown by a startable ends this thread, and the remaining startables are
        // not started.
        Thread { startServices(this) }.start()
    }

    companion object {
        fun startServices(serviceBootstrapper: ServiceBootstrapper) {
            startAllServices(serviceBootstrapper)
        }

        private fun startAllServices(serviceBootstrapper: ServiceBootstrapper) {
            for (startable in serviceBootstrapper.services.getAllServices(Startable::class.java)) {
                startable.start()
            }
        }
    }
}
