/*
 * Maps calls that pass a scope, a nullable context and start, an untyped block and a default mask
 * onto kotlinx.coroutines' launch and async. A set mask bit means the default even when an
 * argument is given, and a null argument also means the default. The block must be a suspend
 * function with a CoroutineScope receiver, or a cast fails with ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines' builders as the compiled code calls them (launch$default): mask bit 1 leaves
 * the context at its default, bit 2 the start. The block is a suspend lambda object.
 */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(contextOf(context, mask), startOf(start, mask), suspendBlock(block))

    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun launchScope(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun async(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(contextOf(context, mask), startOf(start, mask), block as suspend CoroutineScope.() -> Any?)

    /**
     * Example: mask 1 with Dispatchers.IO still gives EmptyCoroutineContext, so the coroutine uses
     * the scope's own context.
     */
    private fun contextOf(context: CoroutineContext?, mask: Int) =
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

    /**
     * DEFAULT schedules the coroutine at once; mask 3 resets both context and start.
     */
    private fun startOf(start: CoroutineStart?, mask: Int) =
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start

    /**
     * Wraps the block so launch gets a Unit result and the block's value is dropped. The cast runs
     * only when the coroutine starts, so a wrong type fails inside the job, not at the call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun suspendBlock(block: Any): suspend CoroutineScope.() -> Unit = {
        (block as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}

/** The application-wide scope that outlives every screen (GlobalScope). */
object AppScope {
    /**
     * GlobalScope has no Job, so coroutines launched here are never cancelled with a screen and
     * must end on their own.
     */
    @Suppress("OPT_IN_USAGE")
    val INSTANCE: CoroutineScope get() = kotlinx.coroutines.GlobalScope
}

object BackgroundDispatchers {
    /**
     * Each read gives Dispatchers.IO, the shared pool for blocking work.
     */
    val background: CoroutineContext get() = kotlinx.coroutines.Dispatchers.IO
}

typealias CoroutineLauncher = CoroutineBuilders
