/*
 * Window-insets implementation that adds display-cutout support on top of the API 21 layer by
 * delegating to the platform WindowInsets it wraps.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

import j$.util.Objects;

public class DisplayCutoutInsets extends InsetsImplApi21 {
    public DisplayCutoutInsets(@NonNull InsetsCompat insetsCompat, @NonNull WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    @NonNull
    public InsetsCompat consumeDisplayCutout() {
        // The wrapped result is attached to no view.
        return InsetsCompat.wrap(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public CutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // The platform returns null when the window has no cutout, and null is passed on in that
        // case.
        if (displayCutout != null) {
            return new CutoutCompat(displayCutout);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets displayCutoutInsets = (DisplayCutoutInsets) obj;
        // Both the platform insets and the root view's visible insets must match. j$
        // Objects.equals treats two nulls as equal.
        return Objects.equals(this.platformInsets, displayCutoutInsets.platformInsets)
                && Objects.equals(this.rootViewVisibleInsets, displayCutoutInsets.rootViewVisibleInsets);
    }

    @Override
    public int hashCode() {
        // Hashes only the platform insets. This stays consistent with equals because equal
        // instances always share equal platform insets.
        return this.platformInsets.hashCode();
    }
}
