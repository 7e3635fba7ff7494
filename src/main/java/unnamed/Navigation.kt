/*
 * Defines the navigation contract, a narrower read-only view of it, and the entry and key types it
 * passes around. Every opening alias (open and dispatch) ends in navigate, and every leaving alias
 * (pop, popBackStack and close) ends in back. An implementation therefore supplies only the two
 * navigate methods, back, currentRoute and events. The overload that takes a list of pairs hands
 * that list on, unchanged, as the args object.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The app's navigation: a stack of destinations, the last one shown. A destination is given as
 * an instance or as its class, which the navigator builds (with the mode it is opened in and its
 * arguments).
 */
interface Navigation {
    /** Each destination as it is opened. */
    val events: Flow<NavigationEntry>

    fun navigate(destination: Any)

    fun navigate(destination: KClass<*>, mode: Any?, args: Any?)

    /** The same, with the arguments as the routes take them: key and value pairs. */
    fun navigate(direction: KClass<*>, route: Any?, argumentKeyValuePairs: List<Pair<String, Any?>>) =
        navigate(direction, route, argumentKeyValuePairs as Any?)

    fun open(destination: Any) = navigate(destination)

    fun dispatch(destination: Any) = navigate(destination)

    /** Leaves the current destination; the first one is never left. */
    fun back()

    fun pop() = back()

    fun popBackStack() = back()

    fun close() = back()

    /**
     * Null when the stack is empty.
     */
    fun currentRoute(): NavigationEntry?
}

/** Navigation as the start routing reads it: what is shown now, if anything. */
interface Navigation2 {
    fun currentRoute(): NavigationEntry?
}

/** A destination on the stack, with the mode it was opened in and its arguments. */
class NavigationEntry(val destination: Any, val mode: Any?, val args: Any?) {
    /**
     * Uses the screen's own name when the destination is a KoinBaseScreen, and otherwise its
     * class's simple name, which is empty for an anonymous class.
     */
    val name: String get() = (destination as? KoinBaseScreen)?.name ?: destination::class.java.simpleName

    /**
     * Shows only the name, so two entries of the same screen with different args print alike.
     */
    override fun toString() = "NavigationEntry($name)"
}

/** The mode a destination is opened in. */
object RouteKey {
    /**
     * DEFAULT and standard both return the object itself, so they are the same mode and compare
     * equal.
     */
    val DEFAULT: RouteKey get() = this
    val standard: RouteKey get() = this
    /**
     * Unlike the other two members, this one is a plain string, not a RouteKey.
     */
    val ACCOUNT_SETTINGS: String get() = "account_settings"
}

/** A link to open, as a destination. */
class LinkRoute(val link: String)

enum class NavigationMode { Forward }

object EmptyNavArgs

object EmptyArgs {
    val INSTANCE: EmptyArgs get() = this
}
