/*
 * Forwards to the Compose runtime: the state factories create snapshot state, the flow builders
 * wrap snapshotFlow, and the composable calls run through composeCall with the caller's composer.
 * collectState accepts changed and defaults but does not use them, and a null context falls back
 * to EmptyCoroutineContext.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose runtime's snapshot state under the names that the compiled code calls: state holders,
 * flows of what a block reads, and the composable state calls, which take the composer.
 */
object FlowBuilders {
    /**
     * stateOf and mutableState are the same call: mutableStateOf with its default structural
     * equality policy.
     */
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)

    fun <T> mutableState(value: T): MutableState<T> = mutableStateOf(value)

    fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = androidx.compose.runtime.structuralEqualityPolicy()

    /**
     * fromProducer, fromState and createFlow all use snapshotFlow, which runs the block, emits its
     * result, and runs it again whenever state it read changes, emitting only distinct values.
     */
    fun <T> fromProducer(block: () -> T): Flow<T> = snapshotFlow(block)

    fun <T> fromState(block: () -> T): Flow<T> = snapshotFlow(block)

    fun <T> createFlow(block: () -> T): Flow<T> = snapshotFlow(block)

    fun <T> rememberUpdated(value: T, composer: Composer): State<T> = composeCall(composer) { rememberUpdatedState(value) }

    /** The flow's latest value in the composition, from initial on; defaults give no context. */
    fun <T> collectState(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> =
        composeCall(composer) { flow.collectAsState(initial, context ?: EmptyCoroutineContext) }

    fun <T> collectStateFlow(flow: StateFlow<T>, composer: Composer): State<T> = composeCall(composer) { flow.collectAsState() }
}

/** collectAsState under its minified holder's name. */
object mN2 {
    /**
     * Passes every argument on unchanged to FlowBuilders.collectState.
     */
    fun <T> c(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> =
        FlowBuilders.collectState(flow, initial, context, composer, changed, defaults)

    fun <T> d(flow: StateFlow<T>, composer: Composer): State<T> = FlowBuilders.collectStateFlow(flow, composer)
}

/** Runs a composable call with the caller's composer and hands back what it returns. */
@Suppress("UNCHECKED_CAST")
internal fun <R> composeCall(composer: Composer, block: @Composable () -> R): R {
    var result: Any? = null
    // result is set inside the lambda and read after renderContent returns, so it holds the
    // block's value only if the lambda ran during that call; the cast to R is unchecked.
    renderContent({ result = block() }, composer, 0)
    return result as R
}
