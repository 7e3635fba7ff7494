/*
 * Adds a cache entry for one account only when the map lacks one, storing the loaded value with
 * the account's demo flag and isLive.
 */
package unnamed

class CacheEntryCoroutine(
    private val initialEntryValue: Account2,
    private val convertUnixTimestamp: Profile,
    private val cacheApi: CacheApi,
    private val isLive: Boolean,
) {

    suspend operator fun invoke(
        currentCache: MutableMap<String, CacheEntry>,
    ) {
        val accountId = initialEntryValue.accountId
        val entry = currentCache[accountId]
        if (entry != null) return
        // The value passed to load is the profile amount scaled by CENTS_PER_UNIT.
        val amount = convertUnixTimestamp.amount.value * CurrencyAmounts.CENTS_PER_UNIT
        val isLiveJwt = isLive
        val cachedVal = cacheApi.load(amount)
        val isDemo = initialEntryValue.type == AccountType.DEMO
        val cachedEntry = CacheEntry(cachedVal, isDemo, isLiveJwt)
        currentCache[accountId] = cachedEntry
    }
}
