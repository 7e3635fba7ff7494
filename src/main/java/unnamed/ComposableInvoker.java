/*
 * A two-argument function that re-runs one of 24 composable targets, chosen by kind, with two
 * stored objects and the Composer passed to invoke. Each branch follows the same steps. It casts
 * the first argument to Composer and checks the boxed Integer second argument without using its
 * value. It sets the lowest bit of the stored changed mask and normalizes it through
 * ComposeSupport.updateChangedFlags. It then calls the target with first, second (in the target's
 * order), the composer and that mask, and returns Unit. Nothing is cached between calls, so every
 * invoke repeats the cast, mask computation and call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Chooses the branch in invoke: 0 through 22 each have their own case, and any other value
     * runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The caller's bit mask, reused on every invoke; each call ORs in 1 before normalizing, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;

    /**
     * Stores the enum in second and the function in first, the reverse of the parameter order;
     * kinds 3 and 16 read them back in that layout.
     */
    public ComposableInvoker(Enum e, Function0 function, int i, int i2) {
        this.kind = i2;
        this.second = e;
        this.first = function;
        this.changed = i;
    }

    /**
     * General form: first and second keep argument order, and the chosen kind decides what types
     * they must have when invoke casts them.
     */
    public ComposableInvoker(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj and the stored fields to the target's types; a kind whose stored
        // objects don't match fails here with ClassCastException, not at construction.
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b0 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ButtonBox.render((Function0) this.first, (Function0) this.second, composer, b0);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b02 = ComposeSupport.updateChangedFlags(this.changed | 1);
                StoryPreviewComposables.preview((PreviewModel) this.first, (Function1) this.second, composer, b02);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b03 = ComposeSupport.updateChangedFlags(this.changed | 1);
                CoroutineCalls.labeled((String) this.first, (LabelStyle) this.second, composer, b03);
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b04 = ComposeSupport.updateChangedFlags(this.changed | 1);
                // second is passed ahead of first because the enum constructor put the function in
                // first.
                PanelComposables.panel((PanelKind) this.second, (Function0) this.first, composer, b04);
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b05 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ComposeHelpers.captionLabel((UiModifier) this.first, (String) this.second, composer, b05);
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b06 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ((BottomSheetController) this.first).sheetContent((SheetState) this.second, composer, b06);
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b07 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ((ComposableImagePreloaderHost) this.first).preloadImages((ImagePreloadGroup) this.second, composer, b07);
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b08 = ComposeSupport.updateChangedFlags(this.changed | 1);
                CompletableFactory.stateView((ViewStateModel) this.first, (ViewStateActions) this.second, composer, b08);
                return Unit.INSTANCE;
            case 8:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b09 = ComposeSupport.updateChangedFlags(this.changed | 1);
                CaptionText.withAction((Function0) this.first, (CaptionStyle) this.second, composer, b09);
                return Unit.INSTANCE;
            case 9:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b010 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ScreenContentKt.screen((ScreenModel) this.first, (ScreenPadding) this.second, composer, b010);
                return Unit.INSTANCE;
            case 10:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b011 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ComposeSupport.selector((SelectorState) this.first, (Function1) this.second, composer, b011);
                return Unit.INSTANCE;
            case 11:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b012 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ListComposables.listSection((ListModel) this.first, (ListCallbacks) this.second, composer, b012);
                return Unit.INSTANCE;
            case 12:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b013 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ComposeHelpers.sectionBlock((SectionModel) this.first, (UiModifier) this.second, composer, b013);
                return Unit.INSTANCE;
            case 13:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b014 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ComposeHelpers.optionRow((OptionModel) this.first, (OptionHandler) this.second, composer, b014);
                return Unit.INSTANCE;
            case 14:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b015 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ComposeHelpers.infoBlock((InfoModel) this.first, (UiModifier) this.second, composer, b015);
                return Unit.INSTANCE;
            case 15:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b016 = ComposeSupport.updateChangedFlags(this.changed | 1);
                ComposeHelpers.detailBlock((DetailModel) this.first, (UiModifier) this.second, composer, b016);
                return Unit.INSTANCE;
            case 16:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b017 = ComposeSupport.updateChangedFlags(this.changed | 1);
                // Same swapped order as kind 3: the enum sits in second, the function in first.
                LayoutUtils.layoutWithCallback((LayoutMode) this.second, (Function0) this.first, composer, b017);
                return Unit.INSTANCE;
            case 17:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b018 = ComposeSupport.updateChangedFlags(this.changed | 1);
                CompletableFactory.bodyView((UiModifier) this.first, (BodyModel) this.second, composer, b018);
                return Unit.INSTANCE;
            case 18:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b019 = ComposeSupport.updateChangedFlags(this.changed | 1);
                MeasureSpecModel measureSpec = (MeasureSpecModel) this.second;
                Measurements.measured((UiModifier) this.first, measureSpec, composer, b019);
                return Unit.INSTANCE;
            case 19:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int b020 = ComposeSupport.updateChangedFlags(this.changed | 1);
                CaptionText.caption((CaptionModel) this.first, (String) this.second, composer, b020);
                return Unit.INSTANCE;
            case 20:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b021 = ComposeSupport.updateChangedFlags(this.changed | 1);
                CaptionText.captionBlock((CaptionBlockModel) this.first, (CaptionBlockStyle) this.second, composer, b021);
                return Unit.INSTANCE;
            case 21:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b022 = ComposeSupport.updateChangedFlags(this.changed | 1);
                TextComposables.textWithModel((String) this.first, (TextModel) this.second, composer, b022);
                return Unit.INSTANCE;
            case 22:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b023 = ComposeSupport.updateChangedFlags(this.changed | 1);
                StoriesComposables.storyItem((StoryModel) this.first, (UiModifier) this.second, composer, b023);
                return Unit.INSTANCE;
            // Taken for kind 23 and also for any value outside 0 to 22, so an unrecognized kind is
            // treated as the action bar and depends on its casts.
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int b024 = ComposeSupport.updateChangedFlags(this.changed | 1);
                MultiActionHandler handler = (MultiActionHandler) this.second;
                ActionComposables.actionBar((ActionModel) this.first, handler, composer, b024);
                return Unit.INSTANCE;
        }
    }
}
