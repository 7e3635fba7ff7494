/*
 * Abstract Drawable that also acts as a Drawable.Callback, with its inner drawable set through
 * setDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableHolder extends Drawable implements Drawable.Callback, DrawableContract {
    public abstract void setDrawable(Drawable drawable);
}
