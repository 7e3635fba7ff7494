/*
 * Compose screen that obtains a BaseStore from Koin's root scope and renders it. render keeps the
 * store in the composition's remembered slot, so the lookup runs on first composition and later
 * recompositions reuse that instance. resolveStore performs the same lookup with no caching.
 * render skips when the composer reports nothing changed, and registers a RenderUpdate so Compose
 * can restart it.
 */
package unnamed;

import org.koin.core.component.KoinComponent;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

public final class KoinScreen extends KoinBaseScreen implements KoinComponentAware, KoinScopeAware, KoinComponent {

    @Override
    public final void render(final Composer composer, final int startRestartGroup) {
        composer.startRestartGroup(592589892);
        int changed = startRestartGroup;
        // When bits 0x6 of the incoming flags are zero, the caller has not decided whether this
        // changed. The composer is then asked, and the result is recorded as 4 (changed) or 2
        // (same).
        if ((startRestartGroup & 0x6) == 0x0) {
            changed |= (composer.changed((Object) this) ? 4 : 2);
        }
        // Skipping happens only when the low bits read 0x2 (unchanged) and the composer allows
        // skipping.
        if ((changed & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            // Matching CacheHolder2.cache means nothing has been remembered yet, so Koin is
            // queried only then.
            if (rememberedValue == CacheHolder2.cache) {
                final Koin koin = this.getKoin();
                rememberedValue = (BaseStore) koin.scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(BaseStore.class), null, null);
                composer.updateRememberedValue(rememberedValue);
            }
            final BaseStore baseStore = (BaseStore) rememberedValue;
            composer.endGroup(false);
            AnnotationUtils.renderStore(baseStore, composer, 0);
        }
        final ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block lets Compose rerun render for this screen with the same original
            // flags.
            endRestartGroup.block = new RenderUpdate(startRestartGroup, this, 0);
        }
    }

    @Override
    public final StoreContract resolveStore() {
        final Koin koin = this.getKoin();
        return (BaseStore) koin.scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(BaseStore.class), null, null);
    }

    @Override
    public final Koin getKoin() {
        return ComposeKoin.get();
    }

    public KoinScreen(final String s) {
        super(s);
    }
}
