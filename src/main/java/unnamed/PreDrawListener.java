/*
 * Pre-draw callback whose behaviour is chosen by kind. Kind 0 calls q(0) on a CoordinatorLayout.
 * Any other kind compares a RotationTracker view's rotation with the last seen value and, on
 * change, stores it and calls onRotationChanged. Every path returns true, so the frame is drawn.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final int kind;
	public final Object target;

	public PreDrawListener(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final boolean onPreDraw() {
		switch (this.kind) {
			case 0:
				((CoordinatorLayout) this.target).q(0);
				return true;
			default:
				RotationTracker rotationTracker = (RotationTracker) this.target;
				float rotation = rotationTracker.view.getRotation();
				if (rotationTracker.lastRotation != rotation) {
					rotationTracker.lastRotation = rotation;
					rotationTracker.onRotationChanged();
					return true;
				}
				return true;
		}
	}
}
