/*
 * Every name here, H10.r included, leads to one call of the runtime's composableLambda with
 * tracking fixed to true. So every name gives the same remembered lambda for the same composer and
 * key.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

/**
 * The Compose compiler's composable lambda of a call site (composableLambda with tracking on):
 * remembered in the composition under its key and refreshed with the block on each recomposition.
 * The compiled composables call it by each of these names.
 */
object ComposableLambdas {
    /**
     * block is untyped here, and the runtime stores it as the lambda's body.
     */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /**
     * create, remember, rememberLambda and rememberComposableLambda are the same call under other
     * names.
     */
    @JvmStatic
    fun create(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, block)

    @JvmStatic
    fun remember(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, block)

    @JvmStatic
    fun rememberLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, block)

    @JvmStatic
    fun rememberComposableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, block)
}

/** composableLambda under the minified name that some compiled composables keep. */
object H10 {
    /**
     * r forwards to ComposableLambdas.composableLambda, so it behaves exactly the same.
     */
    @JvmStatic
    fun r(composer: Composer, key: Int, block: Any): ComposableLambda = ComposableLambdas.composableLambda(composer, key, block)
}
