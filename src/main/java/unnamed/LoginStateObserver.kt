/*
 * Declares one callback with no arguments, so an observer has to read any new state by itself.
 */
package unnamed

/** Told by CompositeAppLifecycleObserver when the app starts, after every AppInitUseCase has run. */
interface LoginStateObserver {
    fun onLoginStateChanged()
}
