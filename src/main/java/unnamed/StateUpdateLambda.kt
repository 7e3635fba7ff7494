/*
 * Performs one of three text-node updates chosen by kind. Each update reads the node's layout
 * cache and substitution state and works with the same node. Kind 0 adds a recoloured snapshot of
 * the current layout to a list. Kind 1 sets or replaces the substituted text. Any other kind
 * toggles whether that text is shown. Kinds 1 and 2 invalidate the node after changing it, and the
 * returned Boolean reports whether the update did anything.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateUpdateLambda(val node: AnnotatedTextNode, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Returns true only if a layout result existed and a snapshot was added to the
                // list. Otherwise nothing is added and false is returned.
                val results = p1 as MutableList<Any?>
                val current = node.layoutCache().layoutResult
                val snapshot: LayoutResult?
                if (current != null) {
                    val input = current.input
                    val text = input.text
                    val colorSource = node.colorSource
                    // Mask 16777214: every argument but the colour keeps its default
                    val style = TextStyleSpec.copyWith(
                        node.style,
                        if (colorSource != null) colorSource.color() else ColorValues.UNSPECIFIED,
                        0L, null, null, null, 0L, null, 0, 0L, 16777214
                    )
                    val fontResolver = input.fontResolver
                    val constraints = input.constraints
                    val placeholders = input.placeholders
                    val maxLines = input.maxLines
                    val softWrap = input.softWrap
                    val overflow = input.overflow
                    val density = input.density
                    val layoutDirection = input.layoutDirection
                    // The snapshot keeps every layout input except the style and reuses the
                    // existing paragraphs and size, so no new layout is run.
                    val styledInput = LayoutInput(
                        text, style, placeholders, maxLines, softWrap, overflow,
                        density, layoutDirection, fontResolver, constraints
                    )
                    val paragraphs = current.paragraphs
                    val size = current.size
                    snapshot = LayoutResult(styledInput, paragraphs, size)
                    results.add(snapshot)
                } else {
                    snapshot = null
                }
                snapshot != null
            }

            1 -> {
                val substitution = p1 as RichText
                val current = node.textSubstitution()
                if (current != null) {
                    // If the new text equals the current substitution, nothing changes. Semantics
                    // are still invalidated and true is returned.
                    if (substitution != current.substitution) {
                        current.substitution = substitution
                        val cache = current.layoutCache
                        // Resets the cache to the node's current settings and clears its stored
                        // intrinsics and layout result. The last width and height are set to -1.
                        if (cache != null) {
                            cache.text = substitution
                            cache.style = node.style
                            cache.fontResolver = node.fontResolver
                            cache.overflow = node.overflow
                            cache.softWrap = node.softWrap
                            cache.maxLines = node.maxLines
                            cache.minLines = node.minLines
                            cache.placeholders = node.placeholders
                            cache.intrinsics = null
                            cache.layoutResult = null
                            cache.lastWidth = -1
                            cache.lastHeight = -1
                        }
                    }
                } else {
                    // The first substitution pairs the node's original text with the new one. It
                    // gets its own cache, which takes its density from the node's main layout
                    // cache.
                    val created = TextSubstitution(node.text, substitution)
                    val cache = ParagraphLayoutCache(
                        substitution,
                        node.style,
                        node.fontResolver,
                        node.overflow,
                        node.softWrap,
                        node.maxLines,
                        node.minLines,
                        node.placeholders
                    )
                    cache.setDensity(node.layoutCache().density)
                    created.layoutCache = cache
                    node.substitutionState.setValue(created)
                }
                SemanticsInvalidation.invalidateSemantics(node)
                true
            }

            else -> {
                val showing = p1 as Boolean
                // Without a substitution, the flag cannot be set, so this returns false and
                // invalidates nothing.
                if (node.textSubstitution() == null) {
                    false
                } else {
                    node.textSubstitution()?.isShowing = showing
                    SemanticsInvalidation.invalidateSemantics(node)
                    // Showing or hiding the substituted text invalidates semantics, measurement
                    // and drawing in turn.
                    MeasureInvalidation.invalidateMeasurement(node)
                    DrawInvalidation.invalidateDraw(node)
                    true
                }
            }
        }
    }
}
