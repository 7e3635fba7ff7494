/*
 * Abstract coroutine dispatcher that serves as the context's ContinuationInterceptor. Subclasses
 * supply dispatch and may override how yields are handled, when a dispatch is needed and how
 * parallelism is limited.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
public abstract class Dispatcher3 : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * With the polymorphic key, a context lookup by Dispatcher3 returns the interceptor only when
     * it is a Dispatcher3.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, Dispatcher3>(
        ContinuationInterceptor,
        { it as? Dispatcher3 }
    )

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * By default a yield is dispatched the same way as any other block.
     */
    public open fun dispatchYield(context: CoroutineContext, block: Runnable) {
        dispatch(context, block)
    }

    public final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /**
     * Every dispatcher except UnconfinedDispatcher asks for a dispatch by default.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    public open fun limitedParallelism(parallelism: Int): Dispatcher3 {
        // The count is validated before this dispatcher is wrapped in a LimitedDispatcher with
        // that limit.
        checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    override fun toString(): String = "${this::class.java.simpleName}@$hexAddress"
}
