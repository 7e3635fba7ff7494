/*
 * Gathers thin helpers that the definitions call: every class lookup ends in getKotlinClass, which
 * uses only the Java class argument, and the string helpers join their pieces with no separator.
 */
package unnamed

import kotlin.reflect.KClass

/** The helpers that the definitions call; the file DefinitionParamsFactory.kt holds others. */
object DefinitionParamsFactory {
    /**
     * label is ignored; only the module and the factory reach the definition.
     */
    fun definitionOf(module: KoinModule, factory: DefinitionFactory, label: String): KoinDefinition =
        KoinDefinition(module, factory)

    /** The KClass of a dependency that a definition resolves from its scope. */
    fun typeOf(scope: Scope, receiver: String, parameters: ParametersHolder, name: String, type: Class<*>): KClass<*> =
        getKotlinClass(scope, receiver, parameters, name, type)

    /**
     * scope, receiver, parameters and name are unused, so the result depends only on type; for
     * example, String::class.java gives String::class.
     */
    fun getKotlinClass(scope: Scope, receiver: String, parameters: ParametersHolder, name: String, type: Class<*>): KClass<*> =
        type.kotlin

    /**
     * qualifier and checkedClass return exactly what getKotlinClass returns for the same type.
     */
    fun qualifier(scope: Scope, receiver: String, parameters: ParametersHolder, name: String, type: Class<*>): KClass<*> =
        getKotlinClass(scope, receiver, parameters, name, type)

    fun checkedClass(scope: Scope, receiver: String, parameters: ParametersHolder, name: String, type: Class<*>): KClass<*> =
        getKotlinClass(scope, receiver, parameters, name, type)

    /** The prefix, the text and then the character: (';', "L", "x") gives "Lx;". */
    fun wrap(suffix: Char, prefix: String, text: String): String = prefix + text + suffix

    /**
     * concat and concatTwo give identical results; for example, ("a", "b") gives "ab".
     */
    fun concat(first: String, second: String): String = first + second

    fun concatTwo(first: String, second: String): String = first + second

    /** The builder's text with the number and then the character appended: a string template's end. */
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}

/** DefinitionParamsFactory.getKotlinClass, as the definitions of DefinitionLambda call it. */
fun qualifierOf(scope: Scope, receiver: String, parameters: ParametersHolder, name: String, type: Class<*>): KClass<*> =
    DefinitionParamsFactory.getKotlinClass(scope, receiver, parameters, name, type)
