/*
 * Static helpers that pass straight through to TextView's relative compound-drawable and
 * text-locale methods.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.Locale;

public abstract class TextViewUtils {
    public static Drawable[] getCompoundDrawables(TextView textView) {
        return textView.getCompoundDrawablesRelative();
    }
    
    /**
     * Drawables are sized by their intrinsic bounds, and start and end follow the view's layout
     * direction.
     */
    public static void setCompoundDrawables(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start,
                top, end, bottom);
    }
    
    public static void setTextLocale(TextView textView, Locale locale) {
        textView.setTextLocale(locale);
    }
}
