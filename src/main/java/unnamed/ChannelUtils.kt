/*
 * Adds extra Koin type bindings and logs swallowed errors. bind rebuilds a Koin definition from
 * this definition's module and factory, then binds clazz on it. bindMany repeats that for each
 * class, and logError passes to Logger.
 */
package unnamed

import org.koin.core.instance.InstanceFactory
import org.koin.dsl.bind
import kotlin.reflect.KClass

object ChannelUtils {
    /** KoinDefinition.bind: the definition's factory is also found under clazz. */
    @Suppress("UNCHECKED_CAST")
    fun bind(definition: KoinDefinition, clazz: KClass<*>): KoinDefinition {
        // Koin's bind records clazz on the shared factory and module, so throwing away the rebuilt
        // wrapper still keeps the binding.
        org.koin.core.definition.KoinDefinition(definition.module, definition.factory as InstanceFactory<Any>)
            .bind(clazz as KClass<Any>)
        return definition
    }

    /** KoinDefinition.binds. */
    fun bindMany(definition: KoinDefinition, classes: Array<KClass<*>>): KoinDefinition {
        classes.forEach { bind(definition, it) }
        return definition
    }

    /** Logs a failure that is not passed on, under the tag. */
    @JvmStatic
    fun logError(error: Throwable, tag: String, message: String) = Logger.error(message, tag, error)
}
