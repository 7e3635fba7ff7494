/*
 * A single shared EmailTextWatcher whose delegate is set once, on first access.
 */
package unnamed

object DispatcherHolder {
    val instance: EmailTextWatcher =
        EmailTextWatcher().apply {
            delegate = LocalColorScheme(ProviderFactory2.layoutProvider)
        }
}
