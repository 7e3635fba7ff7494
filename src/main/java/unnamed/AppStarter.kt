/*
 * Because this is a fun interface, a lambda can implement start directly.
 */
package unnamed

/** Starts the app's services once Koin and WorkManager are set up (AppImpl.onCreate). */
fun interface AppStarter {
    fun start()
}
