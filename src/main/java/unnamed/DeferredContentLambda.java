/*
 * Stores the arguments of a LayoutKt.render call and replays that call whenever it is invoked with
 * a Composer. The arguments are a modifier, a click handler, text, an icon, an enabled flag, a
 * size, a colour, a text style and two bit fields. On each replay the change bits get their lowest
 * bit set and pass through ChangedBits.updateChangedFlags. The defaults bits are passed on
 * unchanged.
 */
package unnamed;

import org.jetbrains.compose.resources.DrawableResource;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final DrawableResource icon;
    public final boolean enabled;
    public final float size;
    public final long color;
    public final TextStyleHolder textStyle;
    public final int changed;
    /**
     * Unlike changed, this value reaches render exactly as it was captured.
     */
    public final int defaults;

    public DeferredContentLambda(Modifier remoteModifier, Function0 function0, String str, DrawableResource remoteCompose, boolean z, float f, long j, TextStyleHolder textStyleHolder, int i, int i2) {
        this.modifier = remoteModifier;
        this.onClick = function0;
        this.text = str;
        this.icon = remoteCompose;
        this.enabled = z;
        this.size = f;
        this.color = j;
        this.textStyle = textStyleHolder;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before normalising matches the step ContentLambda takes; for example, 0
        // becomes 1.
        int i = this.changed | 1;
        Function0 function0 = this.onClick;
        String str = this.text;
        boolean z = this.enabled;
        float f = this.size;
        long j = this.color;
        DrawableResource icon = this.icon;
        LayoutKt.render(this.modifier, function0, str, icon, z, f, j, this.textStyle, composer, ChangedBits.updateChangedFlags(i), this.defaults);
        return Unit.INSTANCE;
    }
}
