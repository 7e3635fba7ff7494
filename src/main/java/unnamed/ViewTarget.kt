package unnamed

import android.view.View

/**
 * The view under a touch point as the tracking describes it: its class, resource name, tag and
 * text, where it was found, and the classes from it up to the root.
 */
data class ViewTarget(
    val view: View,
    val className: String,
    val resourceName: String?,
    val tag: String?,
    val text: String?,
    val origin: String,
    val hierarchy: String,
)

/** ViewTransitionCreator, which finds the ViewTarget at a point, under the name ViewTargetResolver gives it. */
typealias OverscrollEdgeCreator = ViewTransitionCreator
