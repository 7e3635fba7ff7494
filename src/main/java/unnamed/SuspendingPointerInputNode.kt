package unnamed

import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastMap
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A pointer input node that forwards events to [pointerInputHandler], allowing
 * structured concurrency-friendly pointer input processing.
 */
internal class SuspendingPointerInputNode(
    pointerInputHandler: suspend SuspendingPointerInputNode.() -> Unit,
) : DelegatingModifierNode(),
    PointerInputModifierNode,
    Density {
    
    var pointerInputHandler = pointerInputHandler
    var pointerJob: Job? = null
    
    private var currentChanges: DrawContext = PointerChanges.Empty
    private var lastEventTime = 0L
    
    private val awaitingAwaiters = PointerAwaiterList(arrayOfNulls<ComposeDensityScope>(16))
    private val activeAwaiters = PointerAwaiterList(arrayOfNulls<ComposeDensityScope>(16))
    
    private var pendingChanges: DrawContext? = null
    
    override val density: Float
        get() = requireLayoutNode().density.density
    
    override val fontScale: Float
        get() = requireLayoutNode().density.fontScale
    
    /**
     * Forwards [pointerEvent] to awaiters registered with [awaitNextChange].
     */
    override fun onPointerEvent(
        pointerEvent: DrawContext,
        pass: Dispatchers,
        bounds: Long,
    ) {
        lastEventTime = bounds
        if (pass == Dispatchers.Initial) {
            // The initial pass starts a new event, so it becomes the current one.
            currentChanges = pointerEvent
        }
        // UNDISPATCHED runs the handler here until its first suspension, so the awaiters it
        // registers are in place before dispatchPointerEvent below handles this same event.
        if (pointerJob == null) {
            // Lazily launch the handler on the first pointer event.
            pointerJob = coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED
            ) { pointerInputHandler.invoke(this@SuspendingPointerInputNode) }
        }
        dispatchPointerEvent(pointerEvent, pass)
        // Keep the event pending unless every change is skipped.
        pendingChanges = pointerEvent.takeUnless { pointerEvent.changes.fastAll { it.isSkipped() } }
    }
    
    override fun dispatchPendingChanges() {
        pendingChanges?.let { event ->
            // If any pointer is still down, dispatch the event again with every pointer released.
            if (event.changes.fastAny { it.down }) {
                // Each change is copied with its fourth argument set to false, and the old down
                // flag is passed on in the two later positions.
                currentChanges = DrawContext(
                    event.changes.fastMap {
                        TickResult(
                            it.id,
                            it.uptime,
                            it.x,
                            false,
                            it.pressure,
                            it.uptime,
                            it.x,
                            it.down,
                            it.down,
                            1,
                            PointerOffset.Zero,
                        )
                    },
                    null,
                )
                // The synthetic event goes through Initial, Main and Final in that order, so
                // awaiters of every pass see it.
                dispatchPointerEvent(currentChanges, Dispatchers.Initial)
                dispatchPointerEvent(currentChanges, Dispatchers.Main)
                dispatchPointerEvent(currentChanges, Dispatchers.Final)
                // Cleared only after dispatching, so a later call does not replay the same event.
                pendingChanges = null
            }
        }
    }
    
    override fun onDensityChanged() {
        // We don't cache the density, so nothing to do.
    }
    
    override fun onDetach() {
        // Cancelling here makes the next pointer event launch a fresh handler.
        resetPointerInput()
    }
    
    override fun onViewDetached() {
        resetPointerInput()
    }
    
    override fun onViewAttached() {
        // Attaching also resets, so a handler from an earlier attachment never keeps running.
        resetPointerInput()
    }
    
    /**
     * Runs [block] as a coroutine that receives the pointer events dispatched by this node.
     */
    suspend fun awaitNextChange(block: suspend ComposeDensityScope.() -> Any?): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            val awaiter = ComposeDensityScope(node = this, continuation)
            // awaitingAwaiters is shared with dispatchPointerEvent, so adding and starting the
            // block happen under the same lock.
            synchronized(awaitingAwaiters) {
                awaitingAwaiters.add(awaiter)
                // The awaiter is both receiver and completion, and the block starts at once,
                // running until its first suspension.
                block.createCoroutine(receiver = awaiter, completion = awaiter)
                    .resume(Unit)
            }
            // Cancelling the caller cancels the awaiter's coroutine as well.
            continuation.invokeOnCancellation { cause ->
                awaiter.cancel(cause)
            }
        }
    }
    
    /**
     * Routes [pointerEvent] to its waiting continuations.
     */
    private fun dispatchPointerEvent(
        pointerEvent: DrawContext,
        pass: Dispatchers,
    ) {
        synchronized(awaitingAwaiters) {
            // Only the copy is taken under the lock. The loops below walk activeAwaiters, so
            // awaiters added during a resume wait for the next dispatch.
            activeAwaiters.addAll(activeAwaiters.size, awaitingAwaiters)
        }
        try {
            when (pass) {
                // The main pass reaches the awaiters in reverse order.
                Dispatchers.Main -> {
                    val size = activeAwaiters.size
                    val content = activeAwaiters.content
                    for (i in size - 1 downTo 0) {
                        val awaiter = content[i] as ComposeDensityScope
                        if (pass == awaiter.awaitPass) {
                            val continuation = awaiter.pendingContinuation
                            if (continuation != null) {
                                // The continuation is cleared before resuming, so each wait is
                                // resumed at most once.
                                awaiter.pendingContinuation = null
                                continuation.resume(pointerEvent)
                            }
                        }
                    }
                }
                
                Dispatchers.Initial, Dispatchers.Final -> {
                    val size = activeAwaiters.size
                    val content = activeAwaiters.content
                    for (i in 0 until size) {
                        val awaiter = content[i] as ComposeDensityScope
                        if (pass == awaiter.awaitPass) {
                            val continuation = awaiter.pendingContinuation
                            if (continuation != null) {
                                awaiter.pendingContinuation = null
                                continuation.resume(pointerEvent)
                            }
                        }
                    }
                }
            }
        } finally {
            // Clearing in finally keeps a throwing resume from leaving stale awaiters for the next
            // dispatch.
            activeAwaiters.clear()
        }
    }
    
    /**
     * Cancels and nulls out the pointer input job so that a new job will be lazily started on
     * the next event.
     */
    private fun resetPointerInput() {
        // Nulling the job lets onPointerEvent start a new handler lazily.
        pointerJob?.cancel(ResetException("Pointer input was reset"))
        pointerJob = null
    }
}
