/*
 * Suspend function object that builds an AccountState from its five arguments in the same order
 * and does no other work; isPassportAttached may be null.
 */
package unnamed

object ProfileStateConstructor : suspend (Profile, Balance, Boolean?, Boolean, BannerAccount) -> AccountState {
    override suspend fun invoke(accountInfo: Profile, balance: Balance, isPassportAttached: Boolean?, isPassportRequired: Boolean, balanceKind: BannerAccount): AccountState {
        return AccountState(
            accountInfo,
            balance,
            isPassportAttached,
            isPassportRequired,
            balanceKind
        )
    }
}
