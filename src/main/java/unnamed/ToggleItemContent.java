/*
 * Composable content for a toggle-style field, called with a boolean, the composer and change
 * flags. A true boolean draws only a shaped, coloured block of field size through placeholder.
 * False draws a text field whose label, prefix, focus store, callbacks and trailing content come
 * from the constructor values, plus a rounded clickable spacer wired to onLongClick while
 * unchecked. Callback wrappers are remembered and rebuilt only when the wrapped function changes.
 */
package unnamed;

import org.koin.core.scope.Scope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.shape.CornerBasedShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleItemContent implements ComposeFunction3 {
    public final boolean checked;
    public final String description;

    public final Function1 onCheckedChange;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function1 onValueChange;
    public final String labelText;
    public final boolean useLabelText;

    /**
     * Argument order differs from field order: the first boolean and string set useLabelText and
     * labelText, and the second pair sets checked and description.
     */
    public ToggleItemContent(boolean z, String str, boolean z2, String str2, Function1 function1, Function0 function0, Function0 function02, Function1 function12) {
        this.useLabelText = z;
        this.labelText = str;
        this.checked = z2;
        this.description = str2;
        this.onCheckedChange = function1;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onValueChange = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // If the low flag bits don't yet describe the boolean, 4 is added when the composer
        // reports it changed and 2 otherwise. The body is skipped only when the masked value is
        // exactly 18 and the composer is skipping. For example, flags 16 with an unchanged boolean
        // give 18 and can skip, while flags 0 give 2 and always run.
        if ((((iIntValue & 6) == 0 ? iIntValue | (composer.changedBoolean(zBooleanValue) ? 4 : 2) : iIntValue) & 0x13) != 18 || !composer.isSkipping()) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (zBooleanValue) {
                // Each startReplaceGroup is closed by a matching endGroup in the same branch;
                // adding one without its partner throws off the composer's group structure.
                composer.startReplaceGroup(-1885082322);
                Modifier composeModifierV = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f), Dimens.fieldHeight);
                CornerBasedShape st = ((AppShapes) composer.consume(LocalAppShapes.key)).small;
                Modifier composeModifierShaped = CoroutineBuilders.withShape(composeModifierV, st);
                composer.startReplaceGroup(-984099018);
                RobotColors robotColors = (RobotColors) composer.consume(LocalTheme.colors);
                composer.endGroup(false);
                Spacers.spacer(PlaceholderModifiers.placeholder(androidx.compose.foundation.a.b(composeModifierShaped, robotColors.surfaces.base, BasicShapes.rectangle), null), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1887379174);
                composer.startReplaceGroup(-892164601);
                String next;
                // useLabelText selects the caller's labelText; otherwise the text comes from the
                // default label resource.
                if (this.useLabelText) {
                    next = this.labelText;
                } else {
                    next = StringResources.getString(AppUtils3.defaultLabelRes, composer);
                }
                composer.endGroup(false);
                Modifier composeModifierV2 = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f), Dimens.fieldHeight);
                Modifier composeModifierY = BetFilterUtils.withState(composeModifierV2, this.checked);
                // InputFocusStore is resolved from the current Koin scope when the scope changed
                // or the remembered value is CacheHolder2.cache, and the field becomes clickable
                // through it.
                Scope definitionScopeI = StringUtils.currentScope(composer, 414512006, composer, 1274527078, false);
                composer.startReplaceGroup(511388516);
                boolean zF = composer.changed(null) | composer.changed(definitionScopeI);
                Object objH = composer.rememberedValue();
                CrashlyticsAdapter crashlyticsAdapter = CacheHolder2.cache;
                if (zF || objH == crashlyticsAdapter) {
                    objH = StringUtils.resolveViewModel(InputFocusStore.class, definitionScopeI, null, null, composer);
                }
                composer.endGroup(false);
                composer.endGroup(false);
                Modifier composeModifierClickableWithStore = AppUtils3.clickableWithStore(composeModifierY, (BaseStore) objH);
                composer.startReplaceGroup(-984099018);
                RobotColors robotColors2 = (RobotColors) composer.consume(LocalTheme.colors);
                composer.endGroup(false);
                long j = robotColors2.surfaces.base;
                CornerBasedShape st2 = ((AppShapes) composer.consume(LocalAppShapes.key)).small;
                // With useLabelText, the description plus a space is shown as a prefix ("Stake"
                // becomes "Stake "); otherwise the text is left unchanged.
                TextTransform function2y = this.useLabelText ? new PrefixTransform(StringUtils.concat(new StringBuilder(), this.description, " ")) : NoTransform.INSTANCE;
                composer.startReplaceGroup(5004770);
                // Remembering the adapter keeps the same object across recompositions until
                // onCheckedChange itself changes; onClick and onLongClick follow the same pattern.
                boolean zF2 = composer.changed(this.onCheckedChange);
                Object objH2 = composer.rememberedValue();
                if (zF2 || objH2 == crashlyticsAdapter) {
                    objH2 = new CallbackAdapter2(2, this.onCheckedChange);
                    composer.updateRememberedValue(objH2);
                }
                composer.endGroup(false);
                composer.startReplaceGroup(5004770);
                boolean zF3 = composer.changed(this.onClick);
                Object objH3 = composer.rememberedValue();
                if (zF3 || objH3 == crashlyticsAdapter) {
                    objH3 = new ActionAdapter(11, this.onClick);
                    composer.updateRememberedValue(objH3);
                }
                composer.endGroup(false);
                ContentFunction contentFunction6R = ComposableLambdas.create(composer, -1655840467, new ToggleTrailingContent(this.onValueChange, this.useLabelText, this.checked));
                AppUtils3.renderTextFieldCore(composeModifierClickableWithStore, (Function1) objH2, (Function0) objH3, null, next, null, true, false, 9, false, 0, null, function2y, null, null, j, 0L, 0L, null, 0.0f, st2, false, null, this.useLabelText, contentFunction6R, composer, 102236160, 0, 24576, 7302824);
                // The extra rounded clickable spacer exists only while unchecked.
                if (!this.checked) {
                    Modifier composeModifier0 = CoroutineBuilders.withShape(emptyModifier, ShapePresets.INSTANCE.rounded).then(androidx.compose.foundation.layout.c.c);
                    composer.startReplaceGroup(5004770);
                    boolean zF4 = composer.changed(this.onLongClick);
                    Object objH4 = composer.rememberedValue();
                    if (zF4 || objH4 == crashlyticsAdapter) {
                        objH4 = new ActionAdapter(12, this.onLongClick);
                        composer.updateRememberedValue(objH4);
                    }
                    composer.endGroup(false);
                    Spacers.spacer(AppUtils3.clickableWithClearFocus(composeModifier0, null, false, (Function0) objH4, composer, 31), composer, 0);
                }
                composer.endGroup(false);
            }
        } else {
            // Nothing relevant changed and skipping is allowed, so the earlier output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
