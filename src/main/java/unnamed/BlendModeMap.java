/*
 * Builds, once at class initialization, a table that turns a BlendMode's ordinal into a case
 * number from 1 to 29, so code can switch over blend modes by integer.
 */
package unnamed;

import android.graphics.BlendMode;

// Ordinal lookup table for switching over BlendMode
public abstract class BlendModeMap {
    /**
     * Indexed by BlendMode ordinal. A mode that gets no entry below keeps 0, which matches none of
     * the case numbers 1 to 29.
     */
    public static final int[] $SwitchMap$android$graphics$BlendMode;

    static {
        // Sized from values() at runtime, so every ordinal of the running platform's enum is a
        // valid index, even if the enum has more constants than those listed.
        int[] map = new int[BlendMode.values().length];
        // Each assignment sits in its own try. If the running platform lacks one constant and
        // referencing it throws NoSuchFieldError, only that entry stays 0 and the rest are still
        // filled in.
        try {
            map[BlendMode.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: the slot at SRC_OVER's ordinal gets 4, so a lookup for SRC_OVER yields case
            // 4.
            map[BlendMode.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.PLUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.MODULATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.SCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.OVERLAY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.DARKEN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.LIGHTEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.COLOR_DODGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.COLOR_BURN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.HARD_LIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.SOFT_LIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.DIFFERENCE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.EXCLUSION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.HUE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.SATURATION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.COLOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[BlendMode.LUMINOSITY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        // The table is assigned to the field only after every entry is written, and class
        // initialization completes before other code can read the field.
        $SwitchMap$android$graphics$BlendMode = map;
    }
}
