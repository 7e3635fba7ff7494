/*
 * A named screen whose composable content resolves an InjectedUiModel from Koin, remembers it in
 * the composition and renders it through renderScreen. Koin comes from a global holder.
 * getScreenModel does its own lookup on each call and does not use the remembered value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

public final class ComposeKoinHost extends NamedScreen implements ContentScreen, UiModelOwner, KoinAware
{
    @Override
    public final void Content(final Composer composer, final int n) {
        composer.startRestartGroup(1830526005);
        // Bit value 4 means the receiver changed and 2 means it did not; with n = 0 and an
        // unchanged receiver the low bits are 2, so the body is skipped whenever the composer
        // allows skipping.
        if ((((n & 0x6) == 0x0 ? (composer.changed(this) ? 4 : 2) | n : n) & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startReplaceGroup(1849434622);
            // The injected model is resolved once and then remembered by the composer
            Object c0 = composer.rememberedValue();
            if (c0 == ComposerDefaults.EMPTY) {
                c0 = (InjectedUiModel)this.getKoin().a.d.a(Reflection.getOrCreateKotlinClass(InjectedUiModel.class), null, null);
                composer.updateRememberedValue(c0);
            }
            final InjectedUiModel model = (InjectedUiModel)c0;
            composer.endReplaceGroup(false);
            CoroutineBuilders.renderScreen(null, model, composer, 0, 1);
        }
        final RestartScope t = composer.endRestartGroup();
        // A null scope means no restart is needed; otherwise it gets a block carrying the same
        // flags and receiver.
        if (t != null) {
            t.updateBlock = new RestartLambda(n, this, 4);
        }
    }
    
    @Override
    public final UiModel getScreenModel() {
        return (InjectedUiModel)this.getKoin().a.d.a(Reflection.getOrCreateKotlinClass(InjectedUiModel.class), null, null);
    }
    
    @Override
    public final Koin getKoin() {
        return KoinHolder.get();
    }
    
    public ComposeKoinHost(final String s) {
        super(s);
    }
}
