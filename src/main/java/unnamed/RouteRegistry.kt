/*
 * Maps destination classes to builder functions that turn arguments into destinations.
 */
package unnamed

import kotlin.reflect.KClass

/** Builds the destinations that are opened by class, from their arguments. */
class RouteRegistry(private val routes: Map<KClass<*>, (Any?) -> Any>) {
    /**
     * An unregistered class gives null without running any builder.
     */
    fun create(destination: KClass<*>, args: Any?): Any? = routes[destination]?.invoke(args)
}
