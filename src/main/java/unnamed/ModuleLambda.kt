/*
 * Bundles many unrelated callbacks into one Function1, with the branch fixed by the caseIndex
 * given at construction. The branches register beans on a KoinModule, set up an HTTP client, its
 * timeouts and JSON, write an Intent extra, offset a view, or return small extracted values and
 * null tests. Each branch casts its input to the type it expects, so the wrong input type throws
 * ClassCastException. Registration branches follow the same order for every bean: build a
 * BeanDefinition, wrap it, declare it on the module, create it eagerly only for singletons in a
 * createdAtStart module, then bind extra types. Case 11 itself creates ModuleLambda(12) and
 * ModuleLambda(13) as nested configuration blocks.
 */
package unnamed

import android.content.Intent
import kotlin.Pair

/**
 * caseIndex selects the branch in invoke. Every value other than 0 to 28, negatives included,
 * takes the else branch.
 */
class ModuleLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val definition = input as BeanDefinition<*>
                // Appends CredentialSource to this definition's secondary types. Running it again
                // on the same definition appends it again.
                definition.secondaryTypes += CredentialSource::class
                return Unit
            }
            1 -> {
                val state = input as Account2
                // Returns the account's id unchanged.
                return state.accountId
            }
            2 -> {
                val definition = input as KoinModule
                // A single unqualified singleton ServiceContractImpl built through
                // DefinitionFactory(20), with an empty secondary-type list at creation.
                val instance = ScopedFactory<ServiceContractImpl>(BeanDefinition(
                        ScopeRegistry.rootQualifier,
                        ServiceContractImpl::class,
                        null,
                        DefinitionFactory(20),
                        BeanKind.Singleton,
                        emptyList()))
                definition.declare(instance)
                // Eager creation runs only for a createdAtStart module, and only after declare, so
                // the factory is already on the module when its first instance is made.
                if (definition.createdAtStart) {
                    definition.createInstance(instance)
                }
                // Binding runs last and pairs the module with this factory so that the singleton
                // is also exposed as ServiceContract.
                DefinitionBinding.bind(KoinDefinition(definition, instance), ServiceContract::class)
                return Unit
            }
            3 -> {
                val source = input as CoroutineScope
                // Only checks that the input is a CoroutineScope. It does no other work.
                return Unit
            }
            4 -> {
                val definition = input as KoinModule
                // One TokenProviderSource is shared by both qualified AuthTokenFlow singletons.
                // Their TokenProviderDefinition wrappers differ only by index 0 and 1.
                val tokenProviders = TokenProviderSource(19)
                // The first AuthTokenFlow singleton carries the platform qualifier string. The
                // second, below, has the same type and differs only in qualifier and index.
                val typeQualifier = BeanDefinition<AuthTokenFlow>(
                        ScopeRegistry.rootQualifier,
                        AuthTokenFlow::class,
                        StringQualifier("com.multiplatform.feature.auth.api.di.PlatformTokenProviderQualifier"),
                        TokenProviderDefinition(tokenProviders, 0),
                        BeanKind.Singleton,
                        emptyList())
                val instanceFactory = ScopedFactory<AuthTokenFlow>(typeQualifier)
                definition.declare(instanceFactory)
                // read once and reused for every singleton below
                val createdAtStart = definition.createdAtStart
                if (createdAtStart) {
                    definition.createInstance(instanceFactory)
                }
                // Each token flow is bound as TokenRefreshListener, RobotStore and AuthTokenFlow.
                // Both flows bind the same three types, so their qualifiers are what set them
                // apart.
                DefinitionBinding.bindAll(KoinDefinition(definition, instanceFactory), arrayOf(TokenRefreshListener::class, RobotStore::class, AuthTokenFlow::class))
                val beanDefinition = BeanDefinition<AuthTokenFlow>(
                        ScopeRegistry.rootQualifier,
                        AuthTokenFlow::class,
                        StringQualifier("com.multiplatform.feature.auth.api.di.TradingTokenProviderQualifier"),
                        TokenProviderDefinition(tokenProviders, 1),
                        BeanKind.Singleton,
                        emptyList())
                val instanceFactory2 = ScopedFactory<AuthTokenFlow>(beanDefinition)
                definition.declare(instanceFactory2)
                if (createdAtStart) {
                    definition.createInstance(instanceFactory2)
                }
                DefinitionBinding.bindAll(KoinDefinition(definition, instanceFactory2), arrayOf(TokenRefreshListener::class, RobotStore::class, AuthTokenFlow::class))
                // An unqualified LocalTokenApiImpl singleton from DefinitionFactory(21). After
                // eager creation it is bound under five interface types at once.
                val bean = BeanDefinition<LocalTokenApiImpl>(
                        ScopeRegistry.rootQualifier,
                        LocalTokenApiImpl::class,
                        null,
                        DefinitionFactory(21),
                        BeanKind.Singleton,
                        emptyList())
                val instanceFactory3 = ScopedFactory<LocalTokenApiImpl>(bean)
                definition.declare(instanceFactory3)
                if (createdAtStart) {
                    definition.createInstance(instanceFactory3)
                }
                DefinitionBinding.bindAll(KoinDefinition(definition, instanceFactory3), arrayOf(LocalTokenApi::class, TokenStorage::class, TokenRepository::class, TokenObserver::class, TokenMapper::class))
                // From here on, each bean is BeanKind.Factory. It is wrapped in FactoryWrapper
                // with argument 0, declared and bound to exactly one contract type, with no eager
                // creation step. The factories are numbered 22 to 27 in the order declared.
                val beanDefinition3 = BeanDefinition<SuspendingHandler>(
                        ScopeRegistry.rootQualifier,
                        SuspendingHandler::class,
                        null,
                        DefinitionFactory(22),
                        BeanKind.Factory,
                        emptyList())
                val factoryWrapper3 = FactoryWrapper(beanDefinition3, 0)
                definition.declare(factoryWrapper3)
                DefinitionBinding.bind(KoinDefinition(definition, factoryWrapper3), HandlerContract::class)
                val beanDefinition2 = BeanDefinition<BetHandlerImpl>(
                        ScopeRegistry.rootQualifier,
                        BetHandlerImpl::class,
                        null,
                        DefinitionFactory(23),
                        BeanKind.Factory,
                        emptyList())
                val factoryWrapper2 = FactoryWrapper(beanDefinition2, 0)
                definition.declare(factoryWrapper2)
                DefinitionBinding.bind(KoinDefinition(definition, factoryWrapper2), BetHandler::class)
                val beanDefinition14 = BeanDefinition<RestorePasswordHandlerImpl>(
                        ScopeRegistry.rootQualifier,
                        RestorePasswordHandlerImpl::class,
                        null,
                        DefinitionFactory(24),
                        BeanKind.Factory,
                        emptyList())
                val factoryWrapper14 = FactoryWrapper(beanDefinition14, 0)
                definition.declare(factoryWrapper14)
                // The restore-password handler implementation is exposed only as
                // RestorePasswordTryRestoreHandler.
                DefinitionBinding.bind(KoinDefinition(definition, factoryWrapper14), RestorePasswordTryRestoreHandler::class)
                val beanDefinition0 = BeanDefinition<ChannelHandlerImpl>(
                        ScopeRegistry.rootQualifier,
                        ChannelHandlerImpl::class,
                        null,
                        DefinitionFactory(25),
                        BeanKind.Factory,
                        emptyList())
                val factoryWrapper0 = FactoryWrapper(beanDefinition0, 0)
                definition.declare(factoryWrapper0)
                DefinitionBinding.bind(KoinDefinition(definition, factoryWrapper0), ChannelHandler::class)
                val beanDefinition4 = BeanDefinition<SocialAuthEventChain>(
                        ScopeRegistry.rootQualifier,
                        SocialAuthEventChain::class,
                        null,
                        DefinitionFactory(26),
                        BeanKind.Factory,
                        emptyList())
                val factoryWrapper4 = FactoryWrapper(beanDefinition4, 0)
                definition.declare(factoryWrapper4)
                DefinitionBinding.bind(KoinDefinition(definition, factoryWrapper4), EventChain::class)
                val beanDefinition1 = BeanDefinition<SocialAuthHandlerImpl>(
                        ScopeRegistry.rootQualifier,
                        SocialAuthHandlerImpl::class,
                        null,
                        DefinitionFactory(27),
                        BeanKind.Factory,
                        emptyList())
                val factoryWrapper1 = FactoryWrapper(beanDefinition1, 0)
                definition.declare(factoryWrapper1)
                // The last registration of this branch. Six factory beans and three singletons in
                // total are declared on the module.
                DefinitionBinding.bind(KoinDefinition(definition, factoryWrapper1), SocialAuthHandler::class)
                return Unit
            }
            5 -> {
                val definition = input as KoinModule
                // One ReloadWebViewSource is shared by two ReloadWebViewUseCase singletons that
                // differ only by qualifier and by index 0 and 1 in ReloadWebViewDefinition.
                val reloadSource = ReloadWebViewSource()
                val typeQualifier = BeanDefinition<ReloadWebViewUseCase>(
                        ScopeRegistry.rootQualifier,
                        ReloadWebViewUseCase::class,
                        StringQualifier("com.multiplatform.feature.platform.api.di.PlatformReloadWebViewUseCaseQualifier"),
                        ReloadWebViewDefinition(reloadSource, 0),
                        BeanKind.Singleton,
                        emptyList())
                val instanceFactory = ScopedFactory<ReloadWebViewUseCase>(typeQualifier)
                definition.declare(instanceFactory)
                // Read once and reused for both singletons in this branch.
                val createdAtStart = definition.createdAtStart
                if (createdAtStart) {
                    definition.createInstance(instanceFactory)
                }
                DefinitionBinding.bindAll(KoinDefinition(definition, instanceFactory), arrayOf(ReloadWebViewUseCase::class, ReloadWebViewUseCase::class))
                val beanDefinition = BeanDefinition<ReloadWebViewUseCase>(
                        ScopeRegistry.rootQualifier,
                        ReloadWebViewUseCase::class,
                        StringQualifier("com.multiplatform.feature.robot.api.di.RobotReloadWebViewUseCaseQualifier"),
                        ReloadWebViewDefinition(reloadSource, 1),
                        BeanKind.Singleton,
                        emptyList())
                val instanceFactory1 = ScopedFactory<ReloadWebViewUseCase>(beanDefinition)
                definition.declare(instanceFactory1)
                if (createdAtStart) {
                    // Eager creation of the second qualified singleton again depends on the flag
                    // read above.
                    definition.createInstance(instanceFactory1)
                }
                DefinitionBinding.bindAll(KoinDefinition(definition, instanceFactory1), arrayOf(ReloadWebViewUseCase::class, ReloadWebViewUseCase::class))
                return Unit
            }
            6 -> {
                val definition = input as KoinModule
                // A RobotLocalCache singleton from DefinitionFactory(28), bound to
                // WebSocketSession and ApiSource. Case 7 binds WebSocketConnector2 to the same
                // pair of types.
                val bean = BeanDefinition<RobotLocalCache>(
                        ScopeRegistry.rootQualifier,
                        RobotLocalCache::class,
                        null,
                        DefinitionFactory(28),
                        BeanKind.Singleton,
                        emptyList())
                val instanceFactory = ScopedFactory<RobotLocalCache>(bean)
                definition.declare(instanceFactory)
                if (definition.createdAtStart) {
                    definition.createInstance(instanceFactory)
                }
                DefinitionBinding.bindAll(KoinDefinition(definition, instanceFactory), arrayOf(WebSocketSession::class, ApiSource::class))
                return Unit
            }
            7 -> {
                val definition = input as KoinModule
                // A WebSocketConnector2 singleton from DefinitionFactory(29). It follows the same
                // declare, optional eager create and bind order as case 6.
                val bean = BeanDefinition<WebSocketConnector2>(
                        ScopeRegistry.rootQualifier,
                        WebSocketConnector2::class,
                        null,
                        DefinitionFactory(29),
                        BeanKind.Singleton,
                        emptyList())
                val instanceFactory = ScopedFactory<WebSocketConnector2>(bean)
                definition.declare(instanceFactory)
                if (definition.createdAtStart) {
                    definition.createInstance(instanceFactory)
                }
                DefinitionBinding.bindAll(KoinDefinition(definition, instanceFactory), arrayOf(WebSocketSession::class, ApiSource::class))
                return Unit
            }
            8 -> {
                val module = input as KoinModule
                // Only checks that the input is a KoinModule. Nothing is registered.
                return Unit
            }
            9 -> {
                // Expects a kotlin.Pair whose first element is a ParticleName, or the next cast
                // throws. The second element may be anything and is rendered with its string form.
                val nameAndVersion = input as Pair<Any?, Any?>
                val particleName = nameAndVersion.first as ParticleName
                // The name and the second element are joined by a newline. For example, name
                // "spin" with second 2 gives "spin\n2", and a null second gives "spin\nnull".
                return "${particleName.name}\n${nameAndVersion.second}"
            }
            10 -> {
                val intent = input as Intent
                val model = JsonObject.NUMBER_PATTERN
                val m = DeepLinkType.OPEN_URL
                // Stores a JSON object with a single action entry, serialized to a string, as the
                // notification_json extra. The intent is changed in place and Unit is returned.
                intent.putExtra("notification_json", JsonObject(mapOf(Pair("action", "navigate_to_support_chat"))).toString())
                return Unit
            }
            11 -> {
                val httpClientConfig = input as HttpClientConfig
                // Retry and cache both use the same Handler28 configurator. Timeouts are then
                // configured by case 12 and content by case 13, all before debug mode is set.
                httpClientConfig.install(RetryPlugin.feature, LambdaDispatch.Handler28)
                httpClientConfig.install(CachePlugin.feature, LambdaDispatch.Handler28)
                httpClientConfig.install(SerializationPlugin.feature, ModuleLambda(12))
                httpClientConfig.install(ClientPlugin.feature, ModuleLambda(13))
                // Debug is switched on for every client this block configures.
                httpClientConfig.setDebug(true)
                return Unit
            }
            12 -> {
                val it = input as TimeoutConfig
                // The timeouts are in milliseconds: 90000 (90 s) for the whole request, 30000 (30
                // s) to connect and 60000 (60 s) for the socket.
                it.setRequestTimeoutMillis(90000L)
                it.setConnectTimeoutMillis(30000L)
                it.setSocketTimeoutMillis(60000L)
                return Unit
            }
            13 -> {
                val configureClientContent = input as ContentConfig
                // Installs JSON support with the shared configuration from ApiErrorSupport, not
                // with case 14's builder.
                JsonPlugin.install(configureClientContent, ApiErrorSupport.getCommonJsonConfig())
                return Unit
            }
            14 -> {
                val json = input as JsonConfigBuilder
                // All three parsing options are turned on before the serializers module is
                // attached. The module comes from the shared ModuleContextHolder instance, not a
                // new one.
                json.setIgnoreUnknownKeys(true)
                json.setCoerceInputValues(true)
                json.setLenient(true)
                val serializersModule = ModuleContextHolder.instance
                json.setSerializersModule(serializersModule)
                return Unit
            }
            15 -> {
                val axis8 = input as Boolean
                // Returns the Boolean unchanged. A null input fails the non-null cast and throws.
                return axis8
            }
            16 -> {
                val loadUrl = input as String?
                val webPageContent = loadUrl != null
                // Cases 16, 19, 20 and 21 give true for any non-null string, an empty one
                // included. Only null gives false.
                return webPageContent
            }
            17 -> {
                val progressView = input as ProgressView
                // Moves the view left by half its size in pixels. For example, a size converting
                // to 48 px sets translationX to -24. Case 18 does exactly the same.
                val h = ConvertUtils.toPx(progressView.size)
                progressView.setTranslationX(h * -0.5f)
                return Unit
            }
            18 -> {
                val progressView = input as ProgressView
                val h2 = ConvertUtils.toPx(progressView.size)
                progressView.setTranslationX(h2 * -0.5f)
                return Unit
            }
            19 -> {
                val loadUrl = input as String?
                val isLoading = loadUrl != null
                return isLoading
            }
            20 -> {
                val webPageContent = input as String?
                val isLoading = webPageContent != null
                return isLoading
            }
            21 -> {
                val loadUrl = input as String?
                val transitionAnimation = loadUrl != null
                return transitionAnimation
            }
            22 -> {
                val webPageContent = input as ProfitItem
                // Returns the ProfitItem's value unchanged.
                val result = webPageContent.getValue()
                return result
            }
            23 -> {
                val webPageContent = input as IndicatorType?
                val logAmountValuePremium = webPageContent != null
                // Cases 23, 24, 28 and the else branch all return true for a non-null
                // IndicatorType and false for null.
                return logAmountValuePremium
            }
            24 -> {
                val webPageContent = input as IndicatorType?
                val logAmountValuePremium = webPageContent != null
                return logAmountValuePremium
            }
            25 -> {
                val webPageContent = input as RecommendedBalance?
                val adjustedAmount = webPageContent != null
                // Cases 25 and 26 return true when a RecommendedBalance is present and false for
                // null.
                return adjustedAmount
            }
            26 -> {
                val webPageContent = input as RecommendedBalance?
                val adjustedAmount = webPageContent != null
                return adjustedAmount
            }
            27 -> {
                val bet = input as BetDuration?
                val tickerNameResolver = bet == null
                // Unlike the other null tests, this one is inverted: it is true only when the
                // BetDuration is null.
                return tickerNameResolver
            }
            28 -> {
                val webPageContent = input as IndicatorType?
                val orderInComparator = webPageContent != null
                return orderInComparator
            }
            else -> {
                val webPageContent = input as IndicatorType?
                val nextPageUrl = webPageContent != null
                return nextPageUrl
            }
        }
    }
}
