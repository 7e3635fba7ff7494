/*
 * Gives Koin 3.5's module, definition, scope and qualifier types and calls the names that the
 * app's DI code uses. Most entries are type aliases or one-line forwards, so several names often
 * reach the same Koin member, as createEager, markEager, register and createInstance all do. A few
 * reach Koin's private state by reflection (the registry's scope map and its Koin), and
 * DefinitionHelpers builds a KoinDefinition around an existing module and factory to apply
 * options. Module, definition and lookup calls go straight to Koin, so Koin's own order holds:
 * factories are indexed into a module before it is loaded, and eager singles are built by
 * startInstances.
 */
package unnamed

import org.koin.core.Koin
import org.koin.core.definition.Kind
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.ScopeCallback
import kotlin.reflect.KClass
import org.koin.ext.getFullName

// The module, definition and scope code is Koin 3.5's own inline code written out under other
// names; these names hand it on to Koin.
typealias ScopeRegistry = org.koin.core.registry.ScopeRegistry
/**
 * Several aliases name one Koin type, so values under any of them mix freely; Module and Scope
 * each appear under four or five names.
 */
typealias KoinModule = Module
typealias DiModule = Module
typealias TypeEntry = Module
typealias Scope = org.koin.core.scope.Scope
typealias DefinitionScope = org.koin.core.scope.Scope
typealias Scope2 = org.koin.core.scope.Scope
typealias DiScope = org.koin.core.scope.Scope
typealias KoinScope = org.koin.core.scope.Scope
typealias BeanKind = Kind
typealias DefinitionKind = Kind
/**
 * Both names stand for SingleInstanceFactory, which keeps the one instance it creates.
 */
typealias ScopedFactory<T> = SingleInstanceFactory<T>
typealias SingleFactory<T> = SingleInstanceFactory<T>
typealias FactoryWrapper<T> = org.koin.core.instance.FactoryInstanceFactory<T>
typealias DefinitionFactory = InstanceFactory<*>
typealias BindingOptions = KoinDefinition
typealias DefinitionHandle = KoinDefinition
typealias StringQualifier = org.koin.core.qualifier.StringQualifier
typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
typealias ScopeQualifier2 = org.koin.core.qualifier.StringQualifier
typealias ClassScopeQualifier = org.koin.core.qualifier.TypeQualifier
typealias TypeScopeQualifier = org.koin.core.qualifier.TypeQualifier
typealias DuplicateScopeException = org.koin.core.error.ScopeAlreadyCreatedException
typealias KoinStartedException = org.koin.core.error.KoinAppAlreadyStartedException
typealias ApiSource = org.koin.core.component.KoinComponent

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>
typealias DiDefinition<T> = org.koin.core.definition.BeanDefinition<T>

/** Koin's BeanDefinition under the parameter names that AppModule gives it (in Koin's order). */
fun <T> koinBeanDefinition(
    qualifier: Qualifier,
    type: KClass<*>,
    primaryType: Qualifier?,
    definition: org.koin.core.definition.Definition<T>,
    kind: Kind,
    qualifiers: List<KClass<*>>,
) = org.koin.core.definition.BeanDefinition(qualifier, type, primaryType, definition, kind, qualifiers)

/**
 * A fresh KoinApplication with nothing loaded; lookups find nothing until modules are added to it.
 */
fun KoinApp(): org.koin.core.KoinApplication = org.koin.core.KoinApplication.init()

/**
 * An empty KClass list, the shape that koinBeanDefinition's last argument takes.
 */
fun emptyCookies(): List<KClass<*>> = emptyList()

/**
 * Koin's root scope qualifier, the scope qualifier of definitions declared outside any scope
 * block.
 */
fun createScopeQualifier(): Qualifier = ScopeRegistry.rootScopeQualifier

/** Module.indexPrimaryType: the factory is found by its primary type. */
fun Module.declare(factory: InstanceFactory<*>) = indexPrimaryType(factory)

/**
 * Same call as declare; both index the factory under its key in the module.
 */
fun Module.registerFactory(factory: InstanceFactory<*>) = indexPrimaryType(factory)

fun Module.addWrapper(factory: InstanceFactory<*>) = indexPrimaryType(factory)

/** Module.prepareForCreationAtStart: the single is built when Koin starts. */
fun Module.createEager(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

fun Module.markEager(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

fun Module.register(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

fun Module.createInstance(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

/**
 * _createdAtStart is the module-wide eager flag; shouldRegister and the two properties below all
 * read this one value.
 */
fun Module.shouldRegister(): Boolean = _createdAtStart

val Module.createAtStart: Boolean get() = _createdAtStart

val Module.createdAtStart: Boolean get() = _createdAtStart

/** Koin.createEagerInstances. */
fun Koin.startInstances() = createEagerInstances()

/**
 * The registry that holds the root scope and every open scope; a reads the same registry.
 */
val Koin.scopes: ScopeRegistry get() = scopeRegistry

val Koin.a: ScopeRegistry get() = scopeRegistry

/**
 * c is Koin's logger, and L0 sends a message at debug level, so it is dropped when the logger's
 * level is set above debug.
 */
val Koin.c: Logger get() = logger

fun Logger.L0(message: String) = debug(message)

/**
 * d is the registry's root scope, where lookups without a scope land.
 */
val ScopeRegistry.d: org.koin.core.scope.Scope get() = rootScope

/** The registry's scopes by id, which Koin keeps in a private map. */
@Suppress("UNCHECKED_CAST")
val ScopeRegistry.scopes: MutableMap<String, org.koin.core.scope.Scope>
    get() = ScopeRegistry::class.java.getDeclaredField("_scopes").apply { isAccessible = true }
        .get(this) as MutableMap<String, org.koin.core.scope.Scope>

/** The Koin that owns the registry, which Koin keeps private. */
val ScopeRegistry.koin: Koin
    get() = ScopeRegistry::class.java.getDeclaredField("_koin").apply { isAccessible = true }.get(this) as Koin

/**
 * Same value as createScopeQualifier, reached through the registry's companion.
 */
val org.koin.core.registry.ScopeRegistry.Companion.rootQualifier: Qualifier get() = ScopeRegistry.rootScopeQualifier

/** The parameters of a lookup, from a lambda object that gives Koin's ParametersHolder. */
private fun parametersOf(parameters: (() -> Any?)?): (() -> ParametersHolder)? =
    parameters?.let { { it() as ParametersHolder } }

/**
 * Resolves clazz through Koin's get; a given parameters lambda is cast to ParametersHolder only
 * when Koin calls it, so a non-holder result throws ClassCastException at that point. Koin's get
 * throws when nothing matches, while c below returns null instead.
 */
fun <T> org.koin.core.scope.Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> Any?)?): T =
    get(clazz, qualifier, parametersOf(parameters))

/**
 * Same lookup as a, typed Any? for callers that give no type argument.
 */
fun org.koin.core.scope.Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> Any?)?): Any? =
    get(clazz, qualifier, parametersOf(parameters))

fun <T> org.koin.core.scope.Scope.c(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> Any?)?): T? =
    getOrNull(clazz, qualifier, parametersOf(parameters))

/**
 * The scope's _source, read and written straight through with no other step.
 */
var org.koin.core.scope.Scope.source: Any?
    get() = _source
    set(value) {
        _source = value
    }

/** The scopes this one falls back to; addAll is Scope.linkTo. */
val org.koin.core.scope.Scope.linkedScopes: LinkedScopes get() = LinkedScopes(this)

/**
 * A new wrapper on each read of linkedScopes; it holds only the scope, so linking through it
 * changes the scope itself.
 */
class LinkedScopes(private val scope: org.koin.core.scope.Scope) {
    fun addAll(scopes: Array<org.koin.core.scope.Scope>) = scope.linkTo(*scopes)
}

/** The scope's close callbacks; add is Scope.registerCallback. */
val org.koin.core.scope.Scope.callbacks: ScopeCallbacks get() = ScopeCallbacks(this)

/**
 * Like LinkedScopes, a throwaway wrapper whose add registers on the scope itself.
 */
class ScopeCallbacks(private val scope: org.koin.core.scope.Scope) {
    fun add(callback: ScopeCallback) = scope.registerCallback(callback)
}

/** org.koin.dsl.module: the declaration gets the new module. */
fun createModule(declaration: (Module) -> Any?): Module = org.koin.dsl.module { declaration(this) }

/** KoinDefinition.bind: the factory is also found under clazz. */
fun bindType(definition: KoinDefinition, clazz: KClass<*>): KoinDefinition = ChannelUtils.bind(definition, clazz)

/**
 * Like bindType for several classes at once, through ChannelUtils.bindMany.
 */
fun bindTypes(definition: KoinDefinition, classes: Array<KClass<*>>): KoinDefinition = ChannelUtils.bindMany(definition, classes)

/** KoinDefinition.onOptions: a null options block leaves the definition as it is. */
fun bindOptions(definition: KoinDefinition, options: ((Any) -> Any)?): KoinDefinition =
    if (options == null) definition else DefinitionHelpers.options(definition, options)

/**
 * The BeanDefinition the factory was built from, whose class, qualifier and scope qualifier give
 * its index key.
 */
val InstanceFactory<*>.definition: org.koin.core.definition.BeanDefinition<*> get() = beanDefinition

/**
 * The extra types the definition also answers to.
 */
val org.koin.core.definition.BeanDefinition<*>.secondaryTypeTypes: List<KClass<*>> get() = secondaryTypes

/** The properties a definition is registered with; Koin 3.5 keeps none on a definition. */
fun newPropertiesMap(): HashMap<String, Any?> = HashMap()

/** The module-wide defaults that AppModule applies first; Koin 3.5 has none beyond its own. */
fun createDefaults(): Map<String, Any?> = emptyMap()

/**
 * Applies nothing; createDefaults gives an empty map and this call returns Unit whatever it gets.
 */
fun Module.setDefaults(defaults: Map<String, Any?>) = Unit

/**
 * KModule and Lazies both build through createModule, so their declaration gets the module as its
 * argument, not as receiver.
 */
object KModule {
    fun module(declaration: (Module) -> Any?): Module = createModule(declaration)
}

object Lazies {
    fun create(declaration: (Module) -> Any?): Module = createModule(declaration)
}

/**
 * Qualifiers, QualifierRegistry and ScopeRegistryDefaults give the same root scope qualifier under
 * three names.
 */
object Qualifiers {
    val rootScope: Qualifier get() = ScopeRegistry.rootScopeQualifier
}

object QualifierRegistry {
    val rootQualifier: Qualifier get() = ScopeRegistry.rootScopeQualifier
}

object ScopeRegistryDefaults {
    val rootQualifier: Qualifier get() = ScopeRegistry.rootScopeQualifier
}

/**
 * Each read gives Kotlin's shared read-only empty list.
 */
object EmptyList {
    val instance: List<KClass<*>> get() = emptyList()
}

object EmptyItems {
    val INSTANCE: List<KClass<*>> get() = emptyList()
}

/** The keys that ModuleConfigurator records for some stores: type to Koin's index key. */
object KeyRegistry {
    /**
     * A plain HashMap, so a type recorded twice keeps only its last key.
     */
    val keys: HashMap<KClass<*>, String> = HashMap()
}

object DefinitionHelpers {
    /** KoinDefinition.withOptions: the options run on the definition, which is then indexed again. */
    @Suppress("UNCHECKED_CAST")
    fun options(definition: KoinDefinition, options: (Any) -> Any): KoinDefinition {
        // Wraps the same module and factory in a new KoinDefinition only to reach withOptions; the
        // options lambda gets the BeanDefinition as its argument. The definition passed in is
        // returned and sees the change, since it shares that factory and module.
        org.koin.core.definition.KoinDefinition(definition.module, definition.factory as InstanceFactory<Any>)
            .withOptions { options(this) }
        return definition
    }

    /**
     * Koin's index key of a type, qualifier and scope qualifier, the string a module keys its
     * factories by; the same three values give the same key.
     */
    fun createKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        org.koin.core.definition.indexKey(clazz, qualifier, scopeQualifier)
}

/**
 * DefinitionBinding and Bindings forward to ChannelUtils exactly as bindType and bindTypes do.
 */
object DefinitionBinding {
    fun bind(definition: KoinDefinition, clazz: KClass<*>): KoinDefinition = ChannelUtils.bind(definition, clazz)

    fun bindAll(definition: KoinDefinition, classes: Array<KClass<*>>): KoinDefinition = ChannelUtils.bindMany(definition, classes)
}

object Bindings {
    fun bind(definition: KoinDefinition, clazz: KClass<*>): KoinDefinition = ChannelUtils.bind(definition, clazz)
}
typealias DefinitionParameters = ParametersHolder

typealias Qualifier = org.koin.core.qualifier.Qualifier

/** Koin's full class name of a type, as the type qualifier and the definition errors write it. */
object ClassNames {
    fun fullName(type: KClass<*>): String = type.getFullName()
}
/**
 * A second name for ClassNames, so both refer to the one object.
 */
typealias KClassNames = ClassNames
