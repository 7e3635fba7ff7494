/*
 * Builds a ViewTarget when a screen point lies inside a clickable, visible view, and returns null
 * otherwise. The target records the class name, the resource entry name, a primitive tag, button
 * text, a fixed source label and the chain of parent class names joined by arrows.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.Button

class ViewTargetResolver : OverscrollEdgeCreator {

    /**
     * getLocationOnScreen fills this on every call, so it holds the last view's screen position.
     */
    val location = IntArray(2)

    override fun createTransition(
        view: View,
        targetPosition: Pair<Float, Float>,
    ): ViewTarget? {
        val (touchX, touchY) = targetPosition

        // Проверка что view кликабельна и содержит точку
        view.getLocationOnScreen(location)
        val viewLeft = location[0]
        val viewTop = location[1]
        val viewRight = viewLeft + view.width
        val viewBottom = viewTop + view.height

        // The bounds are inclusive, so a touch exactly on the right or bottom edge still counts as
        // inside.
        if (
            touchX < viewLeft || touchX > viewRight ||
            touchY < viewTop || touchY > viewBottom
        ) return null
        if (!view.isClickable() || view.getVisibility() != View.VISIBLE) return null

        return ViewTarget(
            view,
            view.javaClass.canonicalName ?: view.javaClass.simpleName,
            runCatching {
                // id без байта пакета не ищется в ресурсах
                if (view.getId() == View.NO_ID || (view.getId() and 0xffffff.inv()) == 0 && (view.getId() and 0xffffff) != 0) {
                    throw Resources.NotFoundException()
                }
                view.getContext().getResources()?.getResourceEntryName(view.getId()) ?: ""
            }.getOrElse { if (view.getId() == View.NO_ID) null else "0x" + view.getId().toString(16) },
            view.getTag()?.takeIf { it is String || it is Number || it is Boolean || it is Char }?.toString(),
            (view as? Button)?.text?.toString(),
            "android_view",
            generateSequence(view) { (it.getParent() as? View) }
                .map { it.javaClass.simpleName }
                .toList()
                .joinToString(" → "),
        )
    }
}
