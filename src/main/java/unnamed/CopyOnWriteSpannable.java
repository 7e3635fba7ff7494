/*
 * Spannable wrapper whose reads go straight to the wrapped text and whose span writes first call
 * copyOnWrite. On the first write, if a checker chosen by SDK level says the text is spanned, the
 * wrapper swaps in a SpannableString copy, and every later change lands on that copy. After that
 * first write the copied flag stops the check from running again.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import j$.util.stream.IntStream$Wrapper;

import java.util.stream.IntStream;

public final class CopyOnWriteSpannable implements Spannable {
   /**
    * Set by the first write whether or not a copy was made.
    */
   public boolean copied;
   public Spannable text;

   public CopyOnWriteSpannable(Spannable text) {
      this.copied = false;
      this.text = text;
   }

   /**
    * Leaves text null, so it must be assigned before any read or write.
    */
   public CopyOnWriteSpannable() {
   }

   // Replaces the wrapped text with a private copy before the first modification.
   public final void copyOnWrite() {
      Spannable current = this.text;
      if(!this.copied) {
         Alignments check;
         // Below API 28 an Alignments checker is used, otherwise a SpanCheck; both are built with
         // the same argument.
         if(Build.VERSION.SDK_INT < 28) {
            check = new Alignments(29);
         } else {
            check = new SpanCheck(29);
         }

         if(check.isSpanned(current)) {
            this.text = new SpannableString(current);
         }
      }

      // Set even when no copy was needed, so later writes skip the check and act on the text as it
      // stands.
      this.copied = true;
   }

   public final char charAt(int index) {
      return this.text.charAt(index);
   }

   public final IntStream chars() {
      return IntStream$Wrapper.convert(CharsAdapter.chars(this.text));
   }

   public final j$.util.stream.IntStream chars_2() {
      return CharsAdapter.chars(this.text);
   }

   public final IntStream codePoints() {
      return IntStream$Wrapper.convert(CodePointsAdapter.codePoints(this.text));
   }

   public final j$.util.stream.IntStream codePoints_2() {
      return CodePointsAdapter.codePoints(this.text);
   }

   public final int getSpanEnd(Object span) {
      return this.text.getSpanEnd(span);
   }

   public final int getSpanFlags(Object span) {
      return this.text.getSpanFlags(span);
   }

   public final int getSpanStart(Object span) {
      return this.text.getSpanStart(span);
   }

   public final Object[] getSpans(int start, int end, Class type) {
      return this.text.getSpans(start, end, type);
   }

   public final int length() {
      return this.text.length();
   }

   public final int nextSpanTransition(int start, int limit, Class type) {
      return this.text.nextSpanTransition(start, limit, type);
   }

   public final void removeSpan(Object span) {
      this.copyOnWrite();
      this.text.removeSpan(span);
   }

   public final void setSpan(Object span, int start, int end, int flags) {
      this.copyOnWrite();
      this.text.setSpan(span, start, end, flags);
   }

   public final CharSequence subSequence(int start, int end) {
      return this.text.subSequence(start, end);
   }

   public final String toString() {
      return this.text.toString();
   }
}
