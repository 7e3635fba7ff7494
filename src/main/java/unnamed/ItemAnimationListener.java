/*
 * Resets a view after an item change animation and reports the change as finished to a
 * ChangeAnimator. kind picks the side of the ChangeRecord: 0 means oldHolder and any other value
 * means newHolder. When the animation ends, the listener detaches itself, restores the view's
 * alpha and translation, reports the holder as finished, drops it from pendingRemovals and calls
 * finishIfDone. onAnimationStart reads the holder but dispatches nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimationListener extends AnimatorListenerAdapter {
    /**
     * The value 0 selects the record's oldHolder, and every other value selects its newHolder.
     */
    public final int kind;
    public final ChangeAnimator adapter;
    public final ChangeRecord holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ItemAnimationListener(ChangeAnimator adapter, ChangeRecord holder, ViewPropertyAnimator animator, View view, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator2) {
        int i = this.kind;
        ChangeAnimator changeAnimator = this.adapter;
        View view = this.view;
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        switch (i) {
            case 0:
                // Clearing the listener first stops this object from receiving callbacks from
                // later animations started on the same ViewPropertyAnimator.
                viewPropertyAnimator.setListener(null);
                // Alpha 1 and zero translation put the view back in its resting state before it is
                // reused.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ChangeRecord record = this.holder;
                // The finish is dispatched and the holder removed from pendingRemovals before
                // finishIfDone runs, so that call already sees this holder as gone.
                changeAnimator.dispatchFinished(record.oldHolder);
                changeAnimator.pendingRemovals.remove(record.oldHolder);
                changeAnimator.finishIfDone();
                return;
            default:
                viewPropertyAnimator.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ChangeRecord record2 = this.holder;
                // Repeats the steps of case 0, applied to the record's new holder.
                changeAnimator.dispatchFinished(record2.newHolder);
                changeAnimator.pendingRemovals.remove(record2.newHolder);
                changeAnimator.finishIfDone();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Nothing is dispatched when the animation starts.
        switch (kind) {
            case 0: {
                ItemHolder oldHolder = this.holder.oldHolder;
                return;
            }
            default: {
                ItemHolder newHolder = this.holder.newHolder;
                return;
            }
        }
    }
}
