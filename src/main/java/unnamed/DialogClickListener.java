/*
 * One click listener class serving several dialog roles, chosen by kind, that forwards each click,
 * with its dialog and which-index, to a static handler.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // kind 0 goes to onPositive and 1 to onNegative, both with a DialogController target. Any
        // other kind goes to onChoice, so target must then be a ChoiceDialogController or the cast
        // throws.
        switch (kind) {
            case 0 :
                DialogActions.onPositive((DialogController) target, dialogInterface, i);
                return;
            case 1 :
                DialogActions.onNegative((DialogController) target, dialogInterface, i);
                return;
            default :
                ChoiceDialogActions.onChoice((ChoiceDialogController) target, dialogInterface, i);
                return;
        }
    }
}
