/*
 * Wraps another TransformationMethod and passes the delegate's result through EmojiCompat, so a
 * view's text gets emoji processing on top of any existing transformation. Focus changes are
 * forwarded to the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformationMethod implements TransformationMethod {

  private final TransformationMethod delegate;

  public EmojiTransformationMethod(TransformationMethod delegate) {
    this.delegate = delegate;
  }

  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    // In the layout editor the source is returned as is, without calling the delegate or
    // EmojiCompat.
    if (view.isInEditMode()) {
      return source;
    }

    if (delegate != null) {
      source = delegate.getTransformation(source, view);
    }
    // A null result from the delegate, or a null source with no delegate, is returned as null.
    if (source != null) {
      androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
      // If emoji is loaded (load state 1) process the CharSequence.
      if (emojiCompat.getLoadState() == 1) {
        //noinspection ConstantConditions
        source = emojiCompat.process(source, 0, source.length());
      }
    }

    return source;
  }

  @Override
  public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
      int direction, Rect previouslyFocusedRect) {
    if (delegate != null) {
      delegate.onFocusChanged(view, sourceText, focused, direction,
          previouslyFocusedRect);
    }
  }
}
