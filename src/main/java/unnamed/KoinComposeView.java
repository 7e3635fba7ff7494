/*
 * Compose host view that looks up AppViewModel from a global Koin container and renders it through
 * BitUtils.render. It keeps the looked-up instance in the composition so that later recompositions
 * reuse it.
 */
package unnamed;

import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

public final class KoinComposeView extends ComposeHost implements ScopeOwner, SavedOwner, KoinComponent {
    public KoinComposeView(String variant) {
        super(variant);
    }

    @Override
    public final BaseStore getViewModel() {
        // Performs the container lookup on every call, with no qualifier or parameters; Content
        // caches its result instead.
        return (AppViewModel)this.getKoin().a.d.a(Reflection.getOrCreateKotlinClass(AppViewModel.class), null, null);
    }

    @Override
    public final Koin getKoin() {
        return LayoutKt.globalKoin();
    }

    @Override
    public final void Content(ComposeContext composer, int flags) {
        int dirty = 0;
        composer.startRestartGroup(-1315429154);
        // Only when flags carry no change bits for this view is the view itself tested: 4 if
        // changed, 2 if not. For example, flags 0 with an unchanged view gives 2, so the body is
        // skipped.
        if((flags & 6) == 0) {
            dirty = composer.changed(this) ? 4 : 2;
        }

        if(((dirty | flags) & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(0x6E3C21FE);
            Object remembered = composer.rememberedValue();
            if(remembered == CacheHolder2.cache) {
                remembered = (AppViewModel)this.getKoin().a.d.a(Reflection.getOrCreateKotlinClass(AppViewModel.class), null, null);
                composer.updateRememberedValue(remembered);
            }

            composer.endGroup(false);
            BitUtils.render(((AppViewModel)remembered), composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new UpdateBlock(flags, this, 17);
        }
    }
}
