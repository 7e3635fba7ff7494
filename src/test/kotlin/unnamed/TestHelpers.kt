/*
 * Helpers shared by the Robolectric tests. They walk the Compose semantics trees found anywhere
 * under a view hierarchy to read the texts on screen, and they build a MainActivity with the
 * single Koin binding its construction needs.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.multiplatform.screens.MainActivity
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric

/** The semantics nodes of the Compose content under view, in tree order. */
fun composeNodes(view: View): List<SemanticsNode> {
    fun visit(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::visit)
    // A view that is a Compose root contributes its unmerged tree, where each child keeps its own
    // Text instead of having it merged into a parent; other views contribute nothing themselves.
    val root = (view as? RootForTest)?.let { visit(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    // ViewGroups are searched child by child, so a Compose root nested anywhere below the decor
    // view is found, and its nodes come after the nodes of the view itself.
    val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeNodes(group.getChildAt(it)) } }
    return root + children.orEmpty()
}

/** The texts that the Compose content under view shows, in tree order. */
fun composeTexts(view: View): List<String> =
    composeNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** A MainActivity, constructed only: Koin holds the lifecycle tracker that it resolves as it is built. */
fun constructedMainActivity(): MainActivity {
    val tracker = LifecycleHandlerRegistry(emptyList(), emptyList(), emptyList(), emptyList())
    startKoin { modules(module { single<LifecycleTracker> { tracker } }) }
    // stopKoin runs as soon as construction ends, so the global Koin context is already gone when
    // the caller uses the activity.
    return try { Robolectric.buildActivity(MainActivity::class.java).get() } finally { stopKoin() }
}
