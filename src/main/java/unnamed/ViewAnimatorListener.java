/*
 * Animator callback for one item view owned by ListItemAnimator. Passing the ViewPropertyAnimator
 * before the View selects mode 0; the reverse order selects mode 1. On end, both modes detach from
 * the animator, report the holder finished, drop it from fadeOutAnimations (mode 0) or
 * fadeInAnimations (mode 1), then call finishIfDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ListItemAnimator owner;
    public final ItemHolder holder;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public ViewAnimatorListener(ListItemAnimator owner, ItemHolder holder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.holder = holder;
        this.viewAnimator = viewPropertyAnimator;
        this.view = view;
    }

    public ViewAnimatorListener(ListItemAnimator owner, ItemHolder holder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        super();
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Mode 1 restores full opacity on cancel, so an interrupted animation doesn't leave the
        // view partly transparent.
        switch (this.mode) {
            case 1:
                this.view.setAlpha(1.0f);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                // Clearing the listener first stops later animations on the same view's animator
                // from calling back into this object.
                this.viewAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                ListItemAnimator owner = this.owner;
                ItemHolder holder = this.holder;
                owner.onAnimationFinished(holder);
                // Removal happens before finishIfDone, so the owner's check runs with this
                // animation already gone.
                owner.fadeOutAnimations.remove(holder);
                owner.finishIfDone();
                break;
            }
            default: {
                this.viewAnimator.setListener(null);
                ListItemAnimator owner = this.owner;
                ItemHolder holder = this.holder;
                owner.onAnimationFinished(holder);
                owner.fadeInAnimations.remove(holder);
                owner.finishIfDone();
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Neither mode does any work when the animation starts.
        switch (this.mode) {
            case 0:
                this.owner.getClass();
                break;
            default:
                this.owner.getClass();
                break;
        }
    }
}
