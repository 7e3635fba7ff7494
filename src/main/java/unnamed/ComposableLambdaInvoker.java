/*
 * Stores the arguments for one of two composable render calls and replays them when invoked as a
 * Function2. The constructor that is used sets variant: the first sets 0 and leads to
 * ModuleHelpersKt.renderField, the second sets 1 and leads to AnnotationUtils.renderSection. The
 * Object-typed fields are shared between the variants and cast back on invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {

    public final int variant;
    public final Object value;
    public final Modifier modifier;
    public final Object state;
    public final String label;
    public final Object onChange;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public ComposableLambdaInvoker(Object value, Modifier modifier, FieldOptions options, String label, Function1 onChange, ContentFunction content, int changed, int defaults) {
        this.variant = 0;
        this.value = value;
        this.modifier = modifier;
        this.state = options;
        this.label = label;
        this.onChange = onChange;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts on each branch match what the constructor for that variant stored, so a mismatched
        // variant and field set would throw ClassCastException.
        switch (this.variant) {
            case 0: {
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The low bit is forced on in changed before ComposerUtils.updateChangedFlags
                // adjusts it; the Integer argument from the caller is only type-checked, not used.
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContentFunction content = (ContentFunction) this.content;
                int defaults = this.defaults;
                ModuleHelpersKt.renderField(this.value, this.modifier, (FieldOptions) this.state, this.label, (Function1) this.onChange, content, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
            default: {
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function2 content = this.content;
                int defaults = this.defaults;
                // In variant 1, value holds the TextContent and state holds the TextStyleSpec, the
                // reverse of how the first constructor fills those fields.
                AnnotationUtils.renderSection(this.label, this.modifier, (TextContent) this.value, (TextStyleSpec) this.state, (Function2) this.onChange, content, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableLambdaInvoker(String label, Modifier modifier, TextContent text, TextStyleSpec style, Function2 onChange, Function2 content, int changed, int defaults) {
        this.variant = 1;
        this.label = label;
        this.modifier = modifier;
        this.value = text;
        this.state = style;
        this.onChange = onChange;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
