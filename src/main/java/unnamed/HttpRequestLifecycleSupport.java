/*
 * Holds a shared logger created under the Ktor HttpRequestLifecycle plugin name.
 */
package unnamed;

public abstract class HttpRequestLifecycleSupport {

    public static final PluginLogger LOGGER = Loggers.create("io.ktor.client.plugins.HttpRequestLifecycle");
}
