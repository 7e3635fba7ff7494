/*
 * Keeps the back stack in a StateFlow, so stateUpdates and uiState collectors see every push and
 * pop. Every opening goes through push, which appends the entry, emits it on events and then runs
 * the actions registered for its kind of destination. back removes the top entry but never the
 * last remaining one. Neither back nor the starting stack emits on events or runs any actions.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

/**
 * Navigation over a stack of entries: the last is shown. A destination opened by class comes from
 * the route registry, else from Koin with its arguments as parameters. attachMain and attached
 * run their action each time the main screen or the support chat is opened.
 */
class Navigator(
    private val koin: Koin,
    private val routeRegistry: RouteRegistry,
    stack: ArrayList<Any?>,
) : Navigation, Navigation2 {
    /**
     * The given list is read once, at construction: its nulls are dropped and each remaining
     * destination gets no mode and no args. Later changes to that list are not seen.
     */
    private val entries = MutableStateFlow(stack.filterNotNull().map { NavigationEntry(it, null, null) })
    /**
     * There is no replay, so an entry pushed while nobody collects is lost. When collectors lag
     * more than 16 entries behind, tryEmit drops the new entry, although it is still pushed onto
     * the stack.
     */
    private val opened = MutableSharedFlow<NavigationEntry>(extraBufferCapacity = 16)
    /**
     * Nothing ever removes an action, so each call to attachMain or attached adds one more run to
     * every later opening.
     */
    private val mainActions = ArrayList<() -> Unit>()
    private val chatActions = ArrayList<() -> Unit>()

    override val events: Flow<NavigationEntry> get() = opened.asSharedFlow()

    val state: List<NavigationEntry> get() = entries.value

    fun stateUpdates(): Flow<List<NavigationEntry>> = entries

    fun uiState(): StateFlow<List<NavigationEntry>> = entries

    fun attachMain(action: () -> Unit) {
        mainActions.add(action)
    }

    fun attached(action: () -> Unit) {
        chatActions.add(action)
    }

    override fun navigate(destination: Any) = push(NavigationEntry(destination, null, null))

    override fun navigate(destination: KClass<*>, mode: Any?, args: Any?) {
        // The route registry is tried first, and Koin only when the registry returns null. Koin
        // receives args as its single parameter, even when args is null, and its get throws if it
        // has no matching definition.
        val instance = routeRegistry.create(destination, args)
            ?: koin.get<Any>(destination, null) { parametersOf(args) }
        push(NavigationEntry(instance, mode, args))
    }

    private fun push(entry: NavigationEntry) {
        // Builds a new list instead of changing the old one, so the StateFlow sees a different
        // value and emits. The same destination can be pushed twice.
        entries.value = entries.value + entry
        opened.tryEmit(entry)
        // Runs after the entry is already on top, so the actions see it through currentRoute. When
        // a destination is both types, only the MainDestination branch runs.
        when (entry.destination) {
            is MainDestination -> mainActions.forEach { it() }
            is SupportScreen -> chatActions.forEach { it() }
        }
    }

    override fun back() {
        val stack = entries.value
        // For example, [A, B] becomes [A], and then [A] stays [A]. An empty stack is left empty.
        if (stack.size > 1) entries.value = stack.dropLast(1)
    }

    override fun currentRoute(): NavigationEntry? = entries.value.lastOrNull()
}

typealias NavigationImpl = Navigator
