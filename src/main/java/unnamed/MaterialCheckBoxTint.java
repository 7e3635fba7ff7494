/*
 * Check box that can apply a button tint built from the theme's activated, on-surface and surface
 * colors. The tint list is built on first use and cached. setUseMaterialThemeColors applies or
 * clears it. On attach, it is reapplied only when the flag is set and no tint is present.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.calmeria.tool.R;

public final class MaterialCheckBoxTint extends CompatCheckBox {

    /**
     * Four state sets matched in this order; ColorStateList uses the first row that matches, and
     * colors[i] in the builder below belongs to row i. The first row requires enabled and checked.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -16842912}, new int[]{-16842910, android.R.attr.state_checked}, new int[]{-16842910, -16842912}};

    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBoxTint(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Built once, from the colors resolved at first call; later theme changes do not rebuild it,
     * because the field stays non-null.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeColorsTintList == null) {
            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];
            int activated = ComposerUtils.resolveColor(this, R.attr.colorControlActivated);
            int onSurface = ComposerUtils.resolveColor(this, R.attr.colorOnSurface);
            int surface = ComposerUtils.resolveColor(this, R.attr.colorSurface);
            // Each entry blends a color over the surface color at the given opacity, fully opaque
            // for the first state and 0.54 or 0.38 for the rest.
            colors[0] = ComposerUtils.layerColor(1.0f, surface, activated);
            colors[1] = ComposerUtils.layerColor(0.54f, surface, onSurface);
            colors[2] = ComposerUtils.layerColor(0.38f, surface, onSurface);
            colors[3] = ComposerUtils.layerColor(0.38f, surface, onSurface);
            this.materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors) {
            // Does nothing if a tint is already present, so a tint set elsewhere is not
            // overwritten on attach.
            if (ButtonTintHelper.getTint(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            ButtonTintHelper.setTint(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes the tint rather than restoring any earlier tint.
            ButtonTintHelper.setTint(this, null);
        }
    }
}
