/*
 * One factory class covers eight client plugins, selected by kind: 0 through 6 each name one
 * plugin, and any other value falls to the retry plugin. For a given kind, key, create and install
 * must agree. create applies the caller's block to that kind's config and builds the plugin.
 * install casts the plugin back to the same type and registers its interceptors on the client's
 * request, send, receive or response pipelines. Passing install a plugin made for a different kind
 * fails at that cast.
 */
package unnamed

import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class FeatureProvider(val kind: Int) : PluginFactory {
    /**
     * Any kind outside 0..6, negatives included, maps to RetryPlugin.KEY, which matches the else
     * branches of create and install.
     */
    override val key: PluginKey
        get() = when (kind) {
            0 -> Keys.KEY
            1 -> ClientPlugin.KEY
            2 -> CachePlugin.KEY
            3 -> ReceivePlugin.KEY
            4 -> ContentNegotiationPlugin.KEY
            5 -> ResponsePlugin.KEY
            6 -> PipelineFeature.KEY
            else -> RetryPlugin.KEY
        }

    override fun create(block: (Any) -> Unit): Any = when (kind) {
        0 -> Keys()
        // The constructor takes the config values in reverse order, second value first.
        1 -> ClientPluginConfig().also(block).let { ClientPlugin(it.secondValue, it.firstValue) }
        2 -> {
            val config = CacheConfig(21)
            val firstLegacyStore = LegacyCacheStore()
            val secondLegacyStore = LegacyCacheStore()
            val firstStore = CacheStore()
            val secondStore = CacheStore()
            // The block runs on the config, but the plugin gets fresh stores.
            block(config)
            CachePlugin(firstStore, secondStore, firstLegacyStore, secondLegacyStore)
        }

        3 -> ReceivePluginConfig().also(block).let {
            ReceivePlugin(
                CollectionUtils.toList(it.validators),
                CollectionUtils.toList(it.exceptionHandlers),
                it.expectSuccess
            )
        }

        // The config's charset fields are cast to concrete types, so the block must set
        // fallbackCharset, since a null fails the non-null cast.
        4 -> ContentNegotiationConfig(20).also(block).let {
            @Suppress("UNCHECKED_CAST")
            ContentNegotiationPlugin(
                it.charsets as LinkedHashSet<Charset>,
                it.charsetQualities as LinkedHashMap<Charset, Float>,
                it.fallbackCharset as Charset
            )
        }

        5 -> ResponsePlugin()
        // The block runs on a PipelineBuilder that is then dropped, and the feature is built
        // without it.
        6 -> { block(PipelineBuilder(21)); PipelineFeature() }
        else -> RetryConfig().also(block).let {
            RetryPlugin(it.firstValue, it.secondValue, it.predicate as RetryPredicate)
        }
    }

    override fun install(plugin: Any, scope: HttpClient) = when (kind) {
        0 -> {
            plugin as Keys
            // The new phase is added next to Render before any interceptor is attached to it.
            val observablePhase = PipelinePhase("ObservableContent", 1)
            scope.requestPipeline.addPhase(PipelinePhases.Render, observablePhase)
            scope.requestPipeline.intercept(observablePhase, ContentObserver(3, 0, null))
            scope.receivePipeline.intercept(ClientPhases.After, RequestCoroutine(3, 3, null))
            Unit
        }
        1 -> {
            val clientPlugin = plugin as ClientPlugin
            scope.requestPipeline.intercept(PipelinePhases.Transform, RequestCoroutine(clientPlugin, null, 4))
            scope.responsePipeline.intercept(PhaseRegistry.Transform, SuspendMultiplexer(clientPlugin, null, 2))
            Unit
        }
        2 -> {
            val cache = plugin as CachePlugin
            val cachePhase = PipelinePhase("Cache", 1)
            // The cache phase must exist on the send pipeline before its interceptor is
            // registered, while the receive side uses the existing State phase.
            scope.sendPipeline.addPhase(SendPhases.State, cachePhase)
            scope.sendPipeline.intercept(cachePhase, CacheCoroutine(cache, scope, null, 1))
            scope.receivePipeline.intercept(
                ClientPhases.State, CacheCoroutine(
                    cache,
                    scope, null
                )
            )
            Unit
        }

        3 -> {
            val receivePlugin = plugin as ReceivePlugin
            scope.requestPipeline.intercept(PipelinePhases.Before, SuspendMultiplexer(receivePlugin, null, 9))
            val beforeReceive = PipelinePhase("BeforeReceive", 1)
            val reference = PhaseRegistry.Receive
            val pipeline = scope.responsePipeline
            // Put the new phase at the reference phase's position unless it is already there.
            if (!pipeline.hasPhase(beforeReceive)) {
                val index = pipeline.findPhaseIndex(reference)
                // findPhaseIndex gives -1 when the reference phase is missing, which leaves no
                // position for the insert.
                if (index == -1) {
                    throw InvalidPhaseException("Phase $reference was not registered for this pipeline")
                }
                // Inserting at the reference's index shifts the reference one place later in the
                // list.
                pipeline.phases.add(index, PhaseContent(beforeReceive, PhaseRelation()))
            }
            // The third interceptor goes into the blocks list of the client's PipelineFeature
            // rather than onto a pipeline.
            pipeline.intercept(beforeReceive, SuspendMultiplexer(receivePlugin, null, 10))
            (PluginRegistry.get(scope, PipelineFeature.FACTORY) as PipelineFeature).blocks
                .add(SuspendMultiplexer(receivePlugin, null, 11))
            Unit
        }

        4 -> {
            val contentPlugin = plugin as ContentNegotiationPlugin
            scope.requestPipeline.intercept(PipelinePhases.Render, ContentNegotiationCoroutine(contentPlugin, null, 0))
            scope.responsePipeline.intercept(PhaseRegistry.Transform, ContentNegotiationCoroutine(contentPlugin, null, 1))
            Unit
        }

        5 -> {
            plugin as ResponsePlugin
            scope.requestPipeline.intercept(PipelinePhases.Before, RequestCoroutine(scope, null))
            Unit
        }

        6 -> {
            val feature = plugin as PipelineFeature
            scope.requestPipeline.intercept(PipelinePhases.Send, PipelineCoroutine(feature, scope, null))
            Unit
        }

        else -> {
            val retryPlugin = plugin as RetryPlugin
            // Engine support for the retry capability is checked once, at install, and passed to
            // both interceptors.
            val supported = scope.engine.supportedCapabilities().contains(RetryFeatureKey.capability)
            scope.requestPipeline.intercept(PipelinePhases.Render, RetryCoroutine(null, retryPlugin, supported))
            scope.responsePipeline.intercept(
                PhaseRegistry.Transform, RetryHandler(
                    null, retryPlugin, supported
                )
            )
            Unit
        }
    }
}
