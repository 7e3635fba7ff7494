package unnamed;

import android.view.View;

import kotlin.Pair;

/**
 * Builds a ViewTarget for a view from a pair of float values.
 */
public interface ViewTransitionCreator {
	ViewTarget createTransition(View view, Pair<Float, Float> pair);
}
