/*
 * Builds a DepositState for a page, pointing at a remote URL when the repository reports being
 * online and at a resolved local asset otherwise.
 */
package unnamed

class UrlBuildContinuation(
    private val connectivity: UserRepository,
    private val config: RobotSyncUseCase
) {
    fun build(
        page: Profile,
        links: List<*>,
        offlineAllowed: Boolean,
        headers: Map<*, *>
    ): DepositState {
        val online = connectivity.isOnline()
        val os    = config.os
        // When online, ps is 0 with a toolbar and 1 without, and the platform name is lowercased,
        // so a platform named IOS gives platform=ios.
        val asset = if (online) {
            val url        = page.source.url
            val osName     = (os as PlatformProvider).platform().name.lowercase()
            val toolbarInt = if (page.options.hasToolbar) "0" else "1"
            "$url?platform=$osName&ps=$toolbarInt"
        } else {
            val offline = page.source
            // An empty local path is passed as null, together with the fallback.
            AssetUrls.resolve(
                offline.localPath.takeIf { it.isNotEmpty() },
                offline.fallback
            )
        }
        // The offline flag is set only when the device is offline and the caller allows offline
        // use.
        val offlineFlag = !online && offlineAllowed
        return DepositState(asset, offlineFlag, links, headers)
    }
}
