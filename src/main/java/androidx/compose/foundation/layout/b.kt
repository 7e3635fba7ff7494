/*
 * Exposes BoxScope's align and matchParentSize as plain functions: b's property a returns
 * BoxScopeAlign, which applies each modifier inside BoxScopeInstance's scope.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// BoxScopeInstance as the compiled layouts call it (its minified name).
object b {
    val a: BoxScopeAlign get() = BoxScopeAlign
}

object BoxScopeAlign {
    /** BoxScope.align. */
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

    /** BoxScope.matchParentSize. */
    fun b(modifier: Modifier): Modifier = with(BoxScopeInstance) { modifier.matchParentSize() }
}
