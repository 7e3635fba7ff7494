/*
 * Assembles lists of script entries for the deposit, crypto-deposit, withdraw and deposit-modal
 * kinds and turns each entry into a script string. Raw entries pass through unchanged, and URL
 * entries are loaded through scriptsManager. Hiding steps are added only when the first value of
 * rateLimiter is false. The crypto-assets call reads asset search results and the cryptoEnabled
 * flag from the config flow. The recommended-deposit amount comes from config, keyed by the
 * current account's currency code.
 */
package unnamed

import kotlinx.coroutines.flow.first

class CryptoDepositScripts(
    val urlProvider: UrlProvider,
    val assetsUseCase: AssetsUseCase,
    captchaConfigUseCase: CaptchaConfigUseCase,
    val scriptsManager: ScriptsManager,
    realAccountProvider: RealAccountProvider,
    configUseCase: EmittingFlow,
) : ScriptsProvider, DepositScriptsPort {
    /**
     * The config flow shared by hideCryptoAssetsScript and findAssetValue, each of which reads
     * only its first value per call.
     */
    val dispatcher = toConfigFlow(configUseCase.observeConfig())
    val rateLimiter = MappedFlow(dispatcher, 10)
    val accountState = realAccountProvider.account

    override suspend fun getScripts(forUrl: ScriptKind?): List<String> {
        // A null kind collects every script group in a fixed order.
        val kindResult = when (forUrl) {
            null -> observeDepositScript() + hideCryptoDepositScript() + withdrawScripts() + runScript()
            ScriptKind.DEPOSIT -> observeDepositScript()
            ScriptKind.CRYPTO_DEPOSIT -> hideCryptoDepositScript()
            ScriptKind.WITHDRAW -> withdrawScripts()
            ScriptKind.DEPOSIT_MODAL -> runScript()
        }

        // extraScripts are appended after the chosen group, and the output keeps list order. URL
        // entries are loaded one after another, each with the flag false.
        return (kindResult + extraScripts()).map { script ->
            when (script) {
                is RawScript -> script.value
                is TextScript -> scriptsManager.loadScript(script.url, false)
            }
        }
    }

    suspend fun observeDepositScript(): List<ScriptEntry> = buildList {
        with(urlProvider.urls) {
            add(TextScript(base))
            add(TextScript(setIndicator))
            add(RawScript("observeDepositClick(true);"))
            // The hide-crypto-platform URL and its raw call are added only when the first
            // rateLimiter value is false.
            if (!rateLimiter.first()) {
                add(TextScript(hideCryptoPlatform))
                add(RawScript(hideCryptoAssetsScript()))
            }
        }
    }

    suspend fun runScript(): List<ScriptEntry> = buildList<ScriptEntry> {
        when (DepositModalScript) {
            DepositModalScript -> ModalScriptResult()
        }
    }

    fun withdrawScripts(): List<ScriptEntry> = buildList {
        add(TextScript(urlProvider.urls.withdraw))
    }

    // This provider contributes no additional scripts.
    suspend fun extraScripts(): List<ScriptEntry> = emptyList()

    suspend fun hideCryptoDepositScript(): List<ScriptEntry> = buildList {
        with(urlProvider.urls) {
            add(TextScript(base))
            add(TextScript(depositStyle))
            add(TextScript(insertRecommendedDeposit))
            // If no asset value is found, the raw call is left out and only the three URL entries
            // remain before the optional hiding steps.
            insertRecommendedDepositScript()?.let { script ->
                add(RawScript(script))
            }
            if (!rateLimiter.first()) {
                add(TextScript(hideCryptoDeposit))
                add(RawScript("hideCryptoDeposit();"))
            }
        }
    }

    suspend fun hideCryptoAssetsScript(): String {
        // Takes the first search result list, keeps only Crypto assets and single-quotes each
        // symbol. For example, BTC and ETH become 'BTC','ETH', and no crypto assets gives an empty
        // array.
        val assetSymbols = DerivedFlow(assetsUseCase.searchResults, 1).first()
            .filter { it.type == AssetType.Crypto }
            .map { "'${it.symbol}'" }

        val joinedSymbols = assetSymbols.joinToString(",")

        // The same flag fills both option objects. With cryptoEnabled false the result is
        // hideCryptoAssets(['BTC'], { hideCryptoAccount: true }, { hideStories: true });
        val hidden = !dispatcher.first().features.cryptoEnabled

        val configAccount = "{ hideCryptoAccount: $hidden }"
        val configStories = "{ hideStories: $hidden }"

        return "hideCryptoAssets([$joinedSymbols], $configAccount, $configStories);"
    }

    suspend fun insertRecommendedDepositScript(): String? {
        val assetValue = findAssetValue()

        // A null value makes the caller skip the recommended-deposit call rather than fail.
        if (assetValue == null) {
            Logger.warn("ScriptsProviderBase") { "could not find asset for recommended deposit" }
            return null
        }

        return "insertRecommendedDeposit(\"$assetValue\");"
    }

    suspend fun findAssetValue(): Int? {
        val deposits = dispatcher.first().features.recommendedDeposits
        val account = accountState.first()
        // The key is the lowercased currency code, so USD looks up "usd". A null account, amount,
        // currency or code gives a null key.
        return deposits[account?.amount?.currency?.code?.lowercase()]
    }
}
