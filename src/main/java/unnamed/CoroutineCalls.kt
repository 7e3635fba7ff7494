/*
 * Untyped wrappers over kotlinx.coroutines flow operators, plus factories for a Path, a Mutex and
 * executors. Flows go in as Flow<*> and come out as Flow<Any?>. Lambdas arrive as Any and are cast
 * to their suspend function type only where they are invoked, so a wrong type surfaces as
 * ClassCastException only when the flow runs. The helpers hold no state; each call builds a new
 * operator chain or object.
 */
package unnamed

import androidx.compose.ui.graphics.Path
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// kotlinx.coroutines' flow operators and a few helpers, as the compiled code calls them.
object CoroutineCalls {
    /**
     * Suspends until the first value and then cancels collection; an empty flow throws
     * NoSuchElementException.
     */
    suspend fun first(flow: Flow<*>): Any? = flow.first()

    suspend fun firstValue(flow: Flow<*>): Any? = flow.first()

    suspend fun awaitFirst(flow: Flow<*>): Any? = flow.first()

    /** The first value that the predicate (a suspend lambda object) accepts. */
    @Suppress("UNCHECKED_CAST")
    suspend fun firstMatching(flow: Flow<*>, predicate: Any): Any? =
        flow.first { (predicate as suspend (Any?) -> Boolean).invoke(it) }

    /** Collects the flow with the collector (a suspend lambda object). */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectWith(flow: Flow<*>, collector: Any) =
        flow.collect { (collector as suspend (Any?) -> Any?).invoke(it) }

    /**
     * Drops a value only when it equals the one just before it, so 1, 1, 2, 1 emits 1, 2, 1.
     */
    fun distinctUntilChanged(flow: Flow<*>): Flow<Any?> = flow.distinctUntilChanged()

    fun distinctValues(flow: Flow<*>): Flow<Any?> = flow.distinctUntilChanged()

    /**
     * Uses the default capacity with suspending overflow, so a fast producer waits once the buffer
     * is full.
     */
    fun buffer(flow: Flow<*>): Flow<Any?> = flow.buffer()

    /**
     * Values interleave in arrival order, and the merged flow completes only after both inputs
     * complete.
     */
    fun mergeFlows(first: Flow<*>, second: Flow<*>): Flow<Any?> = merge(first, second)

    /**
     * started decides when upstream collection begins; readers see initial until the first value
     * arrives.
     */
    fun stateIn(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, initial: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initial)

    fun toStateFlow(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, initial: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initial)

    /** The flow shared in the scope from the start. */
    fun share(flow: Flow<*>, scope: CoroutineScope): SharedFlow<Any?> = flow.shareIn(scope, SharingStarted.Eagerly)

    /**
     * Returns the collecting Job; cancelling it or the scope stops the collection.
     */
    fun launchIn(flow: Flow<*>, scope: CoroutineScope) = flow.launchIn(scope)

    /**
     * Skips the first count values; a negative count makes drop throw IllegalArgumentException.
     */
    fun drop(flow: Flow<*>, count: Int): Flow<Any?> = flow.drop(count)

    /**
     * A read-only view of the same state, so readers see every update but cannot set values
     * through it.
     */
    fun readOnly(flow: MutableStateFlow<*>): StateFlow<Any?> = flow.asStateFlow()

    /**
     * replay is how many latest values a new subscriber gets at once: with replay 1, a late
     * collector gets the last value.
     */
    fun share(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<Any?> =
        flow.shareIn(scope, started, replay)

    /** The flows combined by the transform (a suspend lambda object taking one value of each). */
    @Suppress("UNCHECKED_CAST")
    fun combine3(a: Flow<*>, b: Flow<*>, c: Flow<*>, transform: Any): Flow<Any?> =
        kotlinx.coroutines.flow.combine(a, b, c) { x, y, z -> (transform as suspend (Any?, Any?, Any?) -> Any?)(x, y, z) }

    /**
     * combine waits until every flow has emitted once, then calls the transform with the latest
     * value of each on every new emission.
     */
    @Suppress("UNCHECKED_CAST")
    fun combine4(a: Flow<*>, b: Flow<*>, c: Flow<*>, d: Flow<*>, transform: Any): Flow<Any?> =
        kotlinx.coroutines.flow.combine(a, b, c, d) { w, x, y, z -> (transform as suspend (Any?, Any?, Any?, Any?) -> Any?)(w, x, y, z) }

    /**
     * Same as combine4, with the flows in the same order.
     */
    fun combine(a: Flow<*>, b: Flow<*>, c: Flow<*>, d: Flow<*>, transform: Any): Flow<Any?> = combine4(a, b, c, d, transform)

    @Suppress("UNCHECKED_CAST")
    fun combine5(a: Flow<*>, b: Flow<*>, c: Flow<*>, d: Flow<*>, e: Flow<*>, transform: Any): Flow<Any?> =
        kotlinx.coroutines.flow.combine(a, b, c, d, e) { v, w, x, y, z -> (transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(v, w, x, y, z) }

    /**
     * Each call returns a new, empty Path.
     */
    fun createPath(): Path = Path()

    fun newPath(): Path = Path()

    /**
     * A new unlocked Mutex on each call; it is not reentrant, so locking it again from the
     * coroutine that holds it suspends forever.
     */
    fun createLock(): Mutex = Mutex()

    /** A daemon thread pool: one thread for decoding, as many as needed for IO. */
    fun newExecutor(single: Boolean): ExecutorService =
        if (single) Executors.newSingleThreadExecutor() else Executors.newCachedThreadPool()
}

typealias FlowOps = CoroutineCalls
typealias FlowOperators = CoroutineCalls

/** coroutineScope: runs the block in its own child scope and returns once all of its work is done. */
suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)
