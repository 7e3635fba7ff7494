/*
 * Holds the original text, its substitution, a display toggle and an optional cached layout.
 */
package unnamed

data class TextSubstitutionValue(
    val original: String,
    var substitution: String,
    var isShowingSubstitution: Boolean = false,
    var layoutCache: LayoutCache? = null
)
