/*
 * Builds one of two objects on each get call, chosen by which constructor set kind. The
 * constructor taking a ChatFragmentModule sets kind 0, and get then returns a FragmentChatScreen
 * built from the module's fragment. The constructor taking three provider factories sets kind 1,
 * and get asks each provider for a value and returns a ChatCoordinator. Fields are stored under
 * broad types and cast back in get, so the casts only hold for the argument types of the matching
 * constructor. Every call creates a new instance.
 */
package unnamed

import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * Builds the chat screen or the chat coordinator from injected providers,
 * depending on which constructor was used.
 */
class JivoProvider : ValueProvider {
    @JvmField
    val kind: Int

    @JvmField
    val source: Any

    @JvmField
    val secondaryProvider: ValueProvider

    @JvmField
    val provider: ProviderFactory

    constructor(
        provider: ProviderFactory,
        source: ProviderFactory,
        secondaryProvider: ScopedProviderFactory
    ) {
        this.kind = 1
        this.provider = provider
        this.source = source
        this.secondaryProvider = secondaryProvider
    }

    override fun get(): Any {
        when (kind) {
            0 -> {
                val module = source as ChatFragmentModule
                val viewModelProvider = secondaryProvider as ViewModelFactoryProvider
                val fragment = module.fragment
                val lifecycleOwner = fragment.viewLifecycleOwner
                // The factory itself is passed on, not a value obtained from it.
                return FragmentChatScreen(lifecycleOwner, viewModelProvider, fragment.requireChatHost(), provider)
            }
            else -> {
                // All three providers are queried on every get, in this order.
                val repository = provider.get() as AgentRepository
                val service = (source as ProviderFactory).get() as JivoWebSocketService
                val stateRepository = (secondaryProvider as ScopedProviderFactory).get() as ChatStateRepository
                return ChatCoordinator(repository, service, stateRepository)
            }
        }
    }

    constructor(
        source: ChatFragmentModule,
        secondaryProvider: ViewModelFactoryProvider,
        provider: ProviderFactory
    ) {
        this.kind = 0
        this.source = source
        this.secondaryProvider = secondaryProvider
        this.provider = provider
    }
}
