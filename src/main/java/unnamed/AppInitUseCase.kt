/*
 * Each implementation supplies one onAppInit body, with no arguments and no result.
 */
package unnamed

/** Work that runs once when the app starts: CompositeAppLifecycleObserver.onAppInit calls each in turn. */
interface AppInitUseCase {
    fun onAppInit()
}
