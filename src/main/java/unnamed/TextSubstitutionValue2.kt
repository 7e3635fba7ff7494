/*
 * Holds a styled text together with a substitute text, a flag for which of the two is shown, and
 * an optional layout cache.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache as TextLayoutCache
import androidx.compose.ui.text.AnnotatedString as StyledText

internal class TextSubstitutionValue2(
    val original: StyledText,
    var substitution: StyledText
) {
    /**
     * Starts false, so the original text is shown until it is set.
     */
    var isShowingSubstitution: Boolean = false
    var layoutCache: TextLayoutCache? = null

    /**
     * Equality compares the mutable fields as well, so two values equal now may stop being equal
     * after either one is changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue2) return false
        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false
        return true
    }

    /**
     * Because the hash includes substitution, the flag and the cache, it changes whenever one of
     * them is reassigned.
     */
    override fun hashCode(): Int {
        var result = original.hashCode()
        result = 31 * result + substitution.hashCode()
        result = 31 * result + isShowingSubstitution.hashCode()
        result = 31 * result + (layoutCache?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextSubstitutionValue(original=$original, substitution=$substitution, " +
                "isShowingSubstitution=$isShowingSubstitution, layoutCache=$layoutCache)"
    }
}
