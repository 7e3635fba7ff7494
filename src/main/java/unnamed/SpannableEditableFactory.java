/*
 * An Editable.Factory that builds a TrackingSpannableBuilder when the static spannableClass is set
 * and otherwise uses the default editable.
 */
package unnamed;

import android.text.Editable;

public final class SpannableEditableFactory extends Editable.Factory {

    @Override
    public final Editable newEditable(final CharSequence source) {
        // The field is read once into a local, so the null check and the constructor see the same
        // class.
        final Class<?> spannableClass = SpannableEditableFactory.spannableClass;

        if (spannableClass != null) {

            return new TrackingSpannableBuilder(spannableClass, source);
        }

        return super.newEditable(source);
    }

    public static volatile SpannableEditableFactory instance;

    public static Class<?> spannableClass;

    public static final Object lock = new Object();
}
