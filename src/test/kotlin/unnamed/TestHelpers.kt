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

/** The texts that the Compose content under view shows, in tree order. */
fun composeTexts(view: View): List<String> {
    val texts = ArrayList<String>()
    fun visit(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
        node.children.forEach { visit(it) }
    }
    fun find(view: View) {
        if (view is RootForTest) visit(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
    }
    find(view)
    return texts
}

/** A MainActivity, constructed only: Koin holds the lifecycle tracker that it resolves as it is built. */
fun constructedMainActivity(): MainActivity {
    val tracker = LifecycleHandlerRegistry(emptyList(), emptyList(), emptyList(), emptyList())
    startKoin { modules(module { single<LifecycleTracker> { tracker } }) }
    return try { Robolectric.buildActivity(MainActivity::class.java).get() } finally { stopKoin() }
}
