/*
 * Captures the arguments of one rendering call so the call can be replayed with a supplied
 * Composer. invoke ignores the integer it receives and sets bit 0 of the stored change flags. It
 * then normalises those flags through ChangedBits.updateChangedFlags and passes every captured
 * value plus the Composer to CoroutineCalls.render. It returns Unit, as a Function2 must.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final WebViewState state;
    public final FrameLayout.LayoutParams layoutParams;
    public final Modifier modifier;
    public final boolean enabled;
    public final WebViewController controller;
    public final Function1 onCreated;
    public final Function1 onDisposed;
    public final WebViewStateClient client;
    public final WebViewChromeClient chromeClient;
    public final Function1 factory;
    /**
     * Bitmask captured from the original call; it is reused unchanged as the starting point of
     * every replay.
     */
    public final int changed;

    public ContentLambda(WebViewState state, FrameLayout.LayoutParams layoutParams, Modifier modifier, boolean enabled, WebViewController controller, Function1 onCreated, Function1 onDisposed, WebViewStateClient client, WebViewChromeClient chromeClient, Function1 factory, int changed) {
        this.state = state;
        this.layoutParams = layoutParams;
        this.modifier = modifier;
        this.enabled = enabled;
        this.controller = controller;
        this.onCreated = onCreated;
        this.onDisposed = onDisposed;
        this.client = client;
        this.chromeClient = chromeClient;
        this.factory = factory;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // OR-ing with 1 sets the lowest bit before normalising; for example, a stored value of 6
        // becomes 7.
        int changedFlags = ChangedBits.updateChangedFlags(this.changed | 1);
        CoroutineCalls.render(this.state, this.layoutParams, this.modifier, this.enabled, this.controller, this.onCreated, this.onDisposed, this.client, this.chromeClient, this.factory, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
