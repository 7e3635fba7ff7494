/*
 * Builds Koin instance factories and definition handles for a module and gives the Kotlin class of
 * a Java type. createScopedFactory indexes the new factory in the module under the definition's
 * primary type. The other members only wrap or return their inputs.
 */
package unnamed

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object ComposerCache {
    /** Koin's single: the factory for the definition, indexed under its primary type. */
    fun <T> createScopedFactory(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }

    /**
     * Returns a handle on the same module and factory, so later bind calls on it add secondary
     * types to that factory.
     */
    fun createBindingOptions(module: Module, factory: DefinitionFactory, label: String?): KoinDefinition =
        KoinDefinition(module, factory)

    /** Reflection.getOrCreateKotlinClass for the type a definition resolves. */
    fun requireKClass(scope: Scope, receiver: String, parameters: ParametersHolder, name: String, type: Class<*>) = type.kotlin

    /** Registers a definition with its properties; Koin 3.5 keeps no properties on a definition. */
    fun registerDefinition(
        definition: BeanDefinition<*>,
        primaryType: kotlin.reflect.KClass<*>,
        secondaryTypes: List<kotlin.reflect.KClass<*>>,
        properties: Map<String, Any?>,
        type: kotlin.reflect.KClass<*>,
    ) = Unit

    /** The text and then the character: ('x', "a", "b") gives "abx". */
    fun m(suffix: Char, prefix: String, text: String): String = prefix + text + suffix
}
