/*
 * Builds a paragraph style by laying overrides on an existing style mx. An argument left
 * unspecified keeps mx's value: Int.MIN_VALUE for alignment, direction and hyphens; 0 for line
 * break; the unspecified text unit for line height; and null for the object fields. When no
 * argument would change anything, mx itself is returned and nothing is allocated.
 */
package unnamed

abstract class ParagraphStyleFactory {
    companion object {
        @JvmField
        val DEFAULT_SPAN: Long
        const val DEFAULT_FLAGS = 0

        init {
            // DEFAULT_SPAN is set once, in the companion's init block, from
            // TextUnitUtils.unspecifiedValue.
            DEFAULT_SPAN = TextUnitUtils.unspecifiedValue
        }

        /**
         * Example: textAlign Int.MIN_VALUE and lineBreak 2, with mx.lineBreak 1, fail the early
         * check. The result is a new style with mx's alignment and line break 2.
         */
        @JvmStatic
        fun copyWith(
            mx: ParagraphStyleValue,
            textAlign: Int,
            textDirection: Int,
            lineHeight: Long,
            textIndent: TextIndent?,
            platformStyle: PlatformParagraphStyle?,
            lineHeightStyle: LineHeightStyle?,
            lineBreak: Int,
            hyphens: Int,
            textMotion: TextMotion?
        ): ParagraphStyleValue {
            // Nothing to override: every argument is unspecified or already equal
            if ((TextAlignUtils.isSame(textAlign, Int.MIN_VALUE) || TextAlignUtils.isSame(textAlign, mx.textAlign))
                && (UiHelpers.isUnspecified(lineHeight) || TextUnitUtils.isSame(lineHeight, mx.lineHeight))
                && (textIndent == null || textIndent == mx.textIndent)
                && (CommonUtils2.isSame(textDirection, Int.MIN_VALUE) || CommonUtils2.isSame(
                    textDirection,
                    mx.textDirection
                ))
                && (platformStyle == null || platformStyle == mx.platformStyle)
                && (lineHeightStyle == null || lineHeightStyle == mx.lineHeightStyle)
                && (lineBreak == 0 || lineBreak == mx.lineBreak)
                && (HyphensUtils.isSame(hyphens, Int.MIN_VALUE) || HyphensUtils.isSame(hyphens, mx.hyphens))
                && (textMotion == null || textMotion == mx.textMotion)
            ) {
                // Returns the same instance rather than an equal copy.
                return mx
            }
            // Each field below applies the same sentinel test as the early check, choosing mx's
            // value whenever the argument is unspecified.
            val newLineHeight = if (UiHelpers.isUnspecified(lineHeight)) mx.lineHeight else lineHeight
            val newTextIndent = if (textIndent == null) mx.textIndent else textIndent
            val newTextAlign = if (TextAlignUtils.isSame(textAlign, Int.MIN_VALUE)) mx.textAlign else textAlign
            val newTextDirection = if (CommonUtils2.isSame(textDirection, Int.MIN_VALUE)) mx.textDirection else textDirection
            // When both values are null this yields null, the same as taking mx's value.
            val newPlatformStyle = if (platformStyle == null && mx.platformStyle != null) mx.platformStyle else platformStyle
            val newLineHeightStyle = if (lineHeightStyle == null) mx.lineHeightStyle else lineHeightStyle
            // Here 0 means unspecified, unlike the Int.MIN_VALUE sentinel used for alignment,
            // direction and hyphens.
            val newLineBreak = if (lineBreak == 0) mx.lineBreak else lineBreak
            val newHyphens = if (HyphensUtils.isSame(hyphens,Int.MIN_VALUE)) mx.hyphens else hyphens
            val newTextMotion = if (textMotion == null) mx.textMotion else textMotion
            return ParagraphStyleValue(newTextAlign,newTextDirection,newLineHeight,newTextIndent,newPlatformStyle,newLineHeightStyle,newLineBreak,newHyphens,newTextMotion)
        }

    }

}
