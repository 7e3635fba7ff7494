/*
 * Holds asset state. assetsFlow is an eagerly started state flow over the websocket connector's
 * updates. init launches a combined flow of the deduplicated asset stream and the repository's
 * banks in the storage's scope. filterByDuration and toPlatformAsset compare an asset's duration
 * range with the BetDuration entries.
 */
package unnamed

class StoriesViewModel2(
    platformWebSocketUseCase: WebSocketConnector2,
    subscribeToAssetsUseCase: Storage
) : ViewModelBase() {

    /**
     * Keeps unlocked, trade-enabled assets whose minDuration is at most FIFTEEN_MIN and whose
     * range contains ONE_MIN, FIVE_MIN or FIFTEEN_MIN. For example, an asset whose range starts
     * above ONE_MIN but covers FIVE_MIN is kept by the second branch.
     */
    fun filterByDuration(list: List<AssetResponse>): ArrayList<AssetResponse> {
        val filtered = arrayListOf<AssetResponse>()

        list.forEach {
            if (!it.locked && !it.lockedTrading) {
                if (it.minDuration <= BetDuration.FIFTEEN_MIN.value.inWholeSeconds) {
                    if (!(it.minDuration > BetDuration.ONE_MIN.value.inWholeSeconds ||
                                BetDuration.ONE_MIN.value.inWholeSeconds > it.maxDuration)
                    ) {
                        filtered += it
                    } else if (!(it.minDuration > BetDuration.FIVE_MIN.value.inWholeSeconds
                                || BetDuration.FIVE_MIN.value.inWholeSeconds > it.maxDuration)
                    ) {
                        filtered += it
                    } else if (!(it.minDuration > BetDuration.FIFTEEN_MIN.value.inWholeSeconds
                                || BetDuration.FIFTEEN_MIN.value.inWholeSeconds > it.maxDuration)
                    ) {
                        filtered += it
                    }
                }
            }
        }

        return filtered
    }

    fun toPlatformAsset(res: AssetResponse): PlatformAsset {
        val groupName = res.group.name
        return PlatformAsset(
            res.id,
            res.name,
            groupName,
            BetDuration.entries.filter {
                // Each BetDuration whose seconds fall inside the inclusive range from minDuration
                // to maxDuration becomes a supported duration.
                res.minDuration <= it.value.inWholeSeconds && it.value.inWholeSeconds <= res.maxDuration
            },
            if (res.aliases.contains("crypto")) AssetType.Crypto else AssetType.Other
        )
    }

    val assetsFlow = AssetListFlow(2, platformWebSocketUseCase.updates, this)
        .toBuffered()
        .stateIn(viewModelScope, SharingStrategies.Eagerly, 1)

    init {
        // Repeats are dropped by the key from AssetKeyLambda before the stream is combined with
        // the banks.
        val assets = subscribeToAssetsUseCase
            .assets
            .toFlow()
            .dropRepeats(AssetKeyLambda(8), DefaultEquivalence)

        CombinedFlow(
            assets,
            BanksFlow(subscribeToAssetsUseCase.repository.banks, 1),
            AssetsUpdateLambda(subscribeToAssetsUseCase, null, 1)
        ).launchIn(subscribeToAssetsUseCase.scope)
    }
}
