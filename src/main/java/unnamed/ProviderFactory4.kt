/*
 * Builds a provider result chosen by providerIndex, casting the shared dependency to the type that
 * the chosen wrapper needs.
 */
package unnamed

class ProviderFactory4(private val module: ParserQualifier, private val dependency : DependencyProvider, private val providerIndex: Int) : Provider<Any> {
    override fun get(): Any {
        return when(providerIndex) {
            0 -> run {
                val xj = dependency.get() as UnsupportedRepository
                return UnsupportedRepositoryImpl(xj)
            }
            else -> {
                val li = dependency.get() as JsonMapper
                return MoshiAdapter(li)
            }
        }
    }
}
