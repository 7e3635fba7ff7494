/*
 * Builds one object per integer variant from a single two-argument invoke. Most branches treat the
 * receiver as a Scope, call its a method with a class and two nulls, cast the results and pass
 * them into bet-chart processors, reloaders, repositories or context helpers. Several branches
 * take objects whose types other branches construct; for example, variants 5, 7 and 8 each take a
 * BetChartReloadProcessor, the type variant 4 constructs. One branch instead renders a composable
 * body with the receiver as a Composer, and the remaining ones return fresh holders with fixed
 * starting values.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda

// Definition bodies for the bet chart and app dependencies plus one composable body, chosen by [variant]
class DefinitionsApp(arity: Int, @JvmField val variant: Int) : Lambda<Any>(arity), (Any?, Any?) -> Any {

    /**
     * Every branch except the constant ones casts the receiver to Scope, so those variants fail with
     * a cast error for any other receiver.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any {
        // Values 0 to 21 have their own branches; every other value, including negatives, falls
        // through to the lifecycle holder.
        return when (variant) {
            // Each processor takes a list of parameter holders, a list of handlers and a third
            // object; here both lists hold exactly one element.
            0 -> {
                val scope = receiver as Scope
                val cookiesReady = scope.a(BetChartIsCookiesReadyParameterHolder::class, null, null)
                val actionHandler = scope.a(BetChartActionHandler::class, null, null) as BetChartActionHandler
                BetChartCookiesReadyProcessor(
                    listOf(cookiesReady as BetChartIsCookiesReadyParameterHolder),
                    listOf(actionHandler),
                    zc1.a
                )
            }
            // Unlike the other processors, this one watches two holders, the document-ready flag
            // and the page-load error count, typed as a list of the common
            // BetChartParameterHolder. It also passes Te0.a where the others pass zc1.a.
            1 -> {
                val scope = receiver as Scope
                val documentReady = scope.a(BetChartIsDocumentReadyParameterHolder::class, null, null)
                val errorsCount = scope.a(BetChartPageLoadErrorsCountParameterHolder::class, null, null)
                val documentReadyHandler = scope.a(BetChartDocumentReadyHandler::class, null, null) as BetChartDocumentReadyHandler
                BetChartDocumentReadyProcessor(
                    listOf<BetChartParameterHolder>(
                        documentReady as BetChartIsDocumentReadyParameterHolder,
                        errorsCount as BetChartPageLoadErrorsCountParameterHolder
                    ),
                    listOf(documentReadyHandler),
                    Te0.a
                )
            }
            2 -> {
                val scope = receiver as Scope
                val errorsCount = scope.a(BetChartPageLoadErrorsCountParameterHolder::class, null, null)
                val errorHandler = scope.a(BetChartErrorHandler::class, null, null) as BetChartErrorHandler
                BetChartErrorProcessor(
                    listOf(errorsCount as BetChartPageLoadErrorsCountParameterHolder),
                    listOf(errorHandler),
                    zc1.a
                )
            }
            3 -> {
                val scope = receiver as Scope
                val networkConnected = scope.a(BetChartIsNetworkConnectedParameterHolder::class, null, null)
                val networkHandler = scope.a(BetChartNetworkHandler::class, null, null) as BetChartNetworkHandler
                BetChartNetworkProcessor(
                    listOf(networkConnected as BetChartIsNetworkConnectedParameterHolder),
                    listOf(networkHandler),
                    zc1.a
                )
            }
            4 -> {
                val scope = receiver as Scope
                val documentReady = scope.a(BetChartIsDocumentReadyParameterHolder::class, null, null)
                val reloadHandler = scope.a(BetChartReloadHandler::class, null, null) as BetChartReloadHandler
                BetChartReloadProcessor(
                    listOf(documentReady as BetChartIsDocumentReadyParameterHolder),
                    listOf(reloadHandler),
                    zc1.a
                )
            }
            // Combines the document-ready, reload and error processors. The first two results are
            // cast only at the constructor call, so a wrong type shows up after all three lookups
            // have already run.
            5 -> {
                val scope = receiver as Scope
                val documentReadyProcessor = scope.a(BetChartDocumentReadyProcessor::class, null, null)
                val reloadProcessor = scope.a(BetChartReloadProcessor::class, null, null)
                val errorProcessor = scope.a(BetChartErrorProcessor::class, null, null) as BetChartErrorProcessor
                BetChartProcessorGroup(
                    documentReadyProcessor as BetChartDocumentReadyProcessor,
                    reloadProcessor as BetChartReloadProcessor,
                    errorProcessor
                )
            }
            // Needs no receiver: the event channel is built only from zc1.a and the BetChartEvent
            // class.
            6 -> BetChartEventChannel(zc1.a, BetChartEvent::class)
            // The error-driven reloader here and the network-driven one in variant 8 both take a
            // BetChartReloadProcessor.
            7 -> {
                val scope = receiver as Scope
                val errorTracker = scope.a(BetChartErrorTracker::class, null, null)
                val reloadProcessor = scope.a(BetChartReloadProcessor::class, null, null) as BetChartReloadProcessor
                BetChartErrorReloader(errorTracker as BetChartErrorTracker, reloadProcessor)
            }
            8 -> {
                val scope = receiver as Scope
                val networkConnected = scope.a(BetChartIsNetworkConnectedParameterHolder::class, null, null)
                val connectivityMonitor = scope.a(BetChartConnectivityMonitor::class, null, null)
                val reloadProcessor = scope.a(BetChartReloadProcessor::class, null, null) as BetChartReloadProcessor
                BetChartNetworkReloader(
                    networkConnected as BetChartIsNetworkConnectedParameterHolder,
                    connectivityMonitor as BetChartConnectivityMonitor,
                    reloadProcessor
                )
            }
            // Variants 9 to 12 ignore both arguments and return new holders paired with their key
            // class. They start with cookies not ready, document not ready, network connected and
            // zero load errors.
            9 -> IsCookiesReadyHolder(false, IsCookiesReadyKey::class)
            10 -> IsDocumentReadyHolder(false, IsDocumentReadyKey::class)
            11 -> IsNetworkConnectedHolder(true, IsNetworkConnectedKey::class)
            12 -> PageLoadErrorsCountHolder(0, PageLoadErrorsCountKey::class)
            13 -> {
                val scope = receiver as Scope
                LocalRepository(scope.a(LocalDataSource::class, null, null) as LocalDataSource)
            }
            14 -> {
                val scope = receiver as Scope
                val context = scope.a(Context::class, null, null)
                val config = scope.a(ComponentConfig::class, null, null)
                val delegate = scope.a(ComponentDelegate::class, null, null) as ComponentDelegate
                ContextComponent(context as Context, config as ComponentConfig, delegate)
            }
            15 -> {
                val scope = receiver as Scope
                val settings = scope.a(SettingsStore::class, null, null)
                val context = scope.a(Context::class, null, null) as Context
                SettingsContextBinder(settings as SettingsStore, context)
            }
            // Variants 16 to 18 each wrap one looked-up dependency: the Context for resources, and
            // the SettingsStore for a reader and for an observer.
            16 -> {
                val scope = receiver as Scope
                ContextResources(scope.a(Context::class, null, null) as Context)
            }
            17 -> {
                val scope = receiver as Scope
                SettingsReader(scope.a(SettingsStore::class, null, null) as SettingsStore)
            }
            18 -> {
                val scope = receiver as Scope
                SettingsObserver(scope.a(SettingsStore::class, null, null) as SettingsStore)
            }
            // Expects a Composer receiver and a Number argument; any other type throws a cast
            // error. The mask 0xb keeps bits 0, 1 and 3, so argument 2 or 6 gives 2 and may skip,
            // while argument 3 gives 3 and always renders.
            19 -> {
                val composer = receiver as Composer
                // Skip when nothing changed and the composer allows skipping
                if (((argument as Number).toInt() and 0xb) == 2 && composer.z()) {
                    composer.L()
                } else {
                    // When not skipped, the shared content body is invoked with the same composer
                    // and 0 as its own argument.
                    AppComposables.content.invoke(composer, 0)
                }
                // Returns Unit so that this branch, like every other branch, yields a non-null
                // Any.
                Unit
            }
            // Variant 20 wraps the scope's Context. Variant 21 and the fallback need no receiver
            // and create holders with no arguments.
            20 -> {
                val scope = receiver as Scope
                SharedContextHolder(scope.a(Context::class, null, null) as Context)
            }
            21 -> ActivityHolder()
            else -> AppLifecycleHolder()
        }
    }
}
