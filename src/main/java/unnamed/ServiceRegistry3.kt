/*
 * Discovers every FormatterFactory implementation with ServiceLoader once, when the companion is
 * first initialized, and keeps them as a list.
 */
package unnamed

import java.util.ServiceLoader

abstract class ServiceRegistry3 {
    companion object {
        val services: List<FormatterFactory> =
            ServiceLoader.load(FormatterFactory::class.java, FormatterFactory::class.java.classLoader).toList()
    }
}
