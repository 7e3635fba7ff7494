/*
 * Holds a default text style, a composition local built from a default text-style provider, and a
 * helper that fills in a font family only when none is set.
 */
package unnamed;

public abstract class TextStyles {
   public static final TextStyleHolder DEFAULT_STYLE;
   public static final CompositionLocalHolder LOCAL_STYLE;

   static {
      LineHeightStyle lineHeightStyle = new LineHeightStyle(0, LineHeightAlignment.DEFAULT);
      // The default style is the base default copied with the layout default and a line-height
      // style built from 0 and the default alignment.
      DEFAULT_STYLE = TextStyleHolder.copy(TextStyleHolder.DEFAULT, 0L, 0L, null, null, 0L, 0, 0L, TextLayoutDefaults.DEFAULT, lineHeightStyle, 15204351);
      LOCAL_STYLE = new CompositionLocalHolder(DefaultProviders.TEXT_STYLE);
   }

   /**
    * Returns [receiver] unchanged if it already has a font family, otherwise a copy using [fontFamily].
    */
   public static final TextStyleHolder withFontFamily(TextStyleHolder receiver, FontFamilySpec fontFamily) {
      return receiver.spanStyle.fontFamily == null
            ? TextStyleHolder.copy(receiver, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183)
            : receiver;
   }
}
