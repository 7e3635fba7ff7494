/*
 * Static pass-throughs to TextView's auto-size and font variation setters and its granularity
 * getter, each returning whatever the TextView call returns.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper {

    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    public static void setAutoSizeUniform(TextView textView, int minSizeDp, int maxSizeDp, int stepDp, int unitValue) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSizeDp, maxSizeDp, stepDp, unitValue);
    }

    public static void setAutoSizePresets(TextView textView, int[] presetDp, int unitValue) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetDp, unitValue);
    }

    /**
     * True means the TextView accepted the settings string.
     */
    public static boolean setFontVariationSettings(TextView textView, String fontVariationSettings) {
        return textView.setFontVariationSettings(fontVariationSettings);
    }
    
}
