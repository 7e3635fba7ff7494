/*
 * Screen entry that renders its content in Compose and resolves its ScreenE store from Koin's
 * default root scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

public final class KoinViewModelComposable extends ScreenEntry implements ScreenComponent, KoinComponent, ApiSource {

    public KoinViewModelComposable(String name) {
        super(name);
    }

    @Override
    public final void content(Composer composer, int i) {
        Koin koin;
        // The restart group lets Compose re-run only this function. It must be closed by the
        // endRestartGroup call below.
        composer.startRestartGroup(1358627951);
        int dirty = i;
        // When the caller gives no stability bits for the parameter (i & 6 == 0), they are
        // computed here: 4 if this changed, 2 if not.
        if ((i & 6) == 0) {
            dirty |= composer.changed(this) ? 4 : 2;
        }
        // Skips only when the parameter is known unchanged and bit 0 is clear. For example, i = 0
        // with an unchanged receiver gives dirty 2 and may skip, while a changed receiver gives 4
        // and recomposes.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1849434622);
            // The store is looked up from Koin only on first composition. Later recompositions
            // reuse the remembered instance.
            Object cached = composer.rememberedValue();
            if (cached == CacheHolder2.EMPTY) {
                koin = getKoin();
                cached = (ScreenE) koin.scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(ScreenE.class), null, null);
                composer.updateRememberedValue(cached);
            }
            ScreenE screenE = (ScreenE) cached;
            composer.endGroup(false);
            BetFilterUtils.render(screenE, composer, 0);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers how to recompose this scope, passing the original i.
            scope.updateBlock = new RestartLambda(i, this, 7);
        }
    }

    @Override
    public final BaseStore getStore() {
        // Unlike content, each call resolves the store from Koin again.
        Koin koin = getKoin();
        return (ScreenE) koin.scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(ScreenE.class), null, null);
    }

    @Override
    public final Koin getKoin() {
        return LayoutKt.defaultKoin();
    }
}
