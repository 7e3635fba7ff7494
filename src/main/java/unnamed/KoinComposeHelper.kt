/*
 * Supplies the Koin instance and its scope to Compose through two composition locals.
 * ProvideKoinScope resolves the started Koin, provides both values around a fixed composable body
 * and registers itself to restart on recomposition. currentKoinScope reads back whatever
 * koinScopeLocal holds at the caller's position in the composition.
 */
package unnamed

import org.koin.core.Koin

object KoinComposeHelper {

    /**
     * Composition local holding the Koin instance
     */
    val koinContextLocal = SharedStatics.createLocal(LocalDefaults.koinFactory)

    /**
     * Composition local holding the current Koin scope
     */
    val koinScopeLocal = SharedStatics.createLocal(LocalDefaults.scopeFactory)

    /**
     * Provides the started Koin instance and its root scope to the composition
     */
    @JvmStatic
    fun ProvideKoinScope(koin: Koin?, composer: UiComposer, changed: Int) {
        var currentKoin = koin
        val content = ContentSingletons.content
        composer.startRestartGroup(274849393)
        val dirty = changed or 2
        // When the 0x70 bits of changed are clear, whether content changed is folded into dirty as
        // 32 or 16. If dirty masked with 0x5b then equals 18 and the composer is skipping, the
        // whole body is skipped.
        if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(content)) 32 else 16) else dirty) and 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // With bit 1 of changed set and valid defaults, the passed koin is kept. Otherwise it
            // is replaced by GlobalKoinHolder.koin, so the argument is ignored on that path and a
            // missing global instance throws.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            } else {
                currentKoin = GlobalKoinHolder.koin
                if (currentKoin == null) {
                    throw IllegalStateException("KoinApplication has not been started")
                }
            }
            composer.endDefaults()
            val koinValue = koinContextLocal.provides(currentKoin)
            // The scope provided under koinScopeLocal is taken from the same resolved Koin
            // instance that is provided under koinContextLocal.
            val scope = currentKoin!!.a.d
            SharedStatics.provideLocals(
                arrayOf(koinValue, koinScopeLocal.provides(scope)),
                ComposableLambdas.create(composer, -775712335, ComposableBody(2, 19)),
                composer,
                56
            )
        }
        val restartScope = composer.endRestartGroup()
        // The restart lambda captures currentKoin after resolution, so a recomposition reuses that
        // instance together with the original changed flags.
        if (restartScope != null) {
            restartScope.updateScope = ProvideKoinRestart(currentKoin, changed)
        }
    }

    /**
     * Get the current Koin scope from composition
     */
    @JvmStatic
    fun currentKoinScope(composer: UiComposer): Scope2 {
        composer.startReplaceableGroup(1668867238)
        // The cast throws if the value held by koinScopeLocal is not a Scope2.
        val scope = composer.consume(koinScopeLocal) as Scope2
        composer.end(false)
        return scope
    }
}
