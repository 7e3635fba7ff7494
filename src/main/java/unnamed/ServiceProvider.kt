/*
 * Builds a new object on each get() from the wrapped provider, chosen by kind: 0 wraps a
 * JsonMapper in a JsonConverterFactory, while 1, 2, 3 and every other value ask the ApiClient for
 * a service interface and pass it to ProvisionChecks.verify before returning it.
 */
package unnamed

/** Provides the JSON converter factory or one of the API services, chosen by [kind]. */
class ServiceProvider(val module: SharedInstances, val provider: DependencyProvider<*>, val kind: Int) : ValueProvider<Any> {
    override fun get(): Any = when (kind) {
        // A null mapper stops here with a named NullPointerException and never reaches the
        // factory.
        0 -> JsonConverterFactory(provider.get() as JsonMapper? ?: throw NullPointerException("moshi == null"))
        1 -> (provider.get() as ApiClient).create(MediaApi::class.java)!!.also { ProvisionChecks.verify(it) }
        2 -> (provider.get() as ApiClient).create(PushApi::class.java)!!.also { ProvisionChecks.verify(it) }
        3 -> (provider.get() as ApiClient).create(SdkApi::class.java)!!.also { ProvisionChecks.verify(it) }
        else -> {
            // Negative kinds and any kind above 3 land here.
            val created = (provider.get() as ApiClient).create(TelemetryApi::class.java)!!
            if (created == null) {
                ProvisionChecks.verify(null)
                throw NullPointerException()
            }
            ProvisionChecks.verify(created)
            created
        }
    }
}
