package unnamed

import android.webkit.MimeTypeMap
import android.widget.ImageView
import coil.target.ImageViewTarget
import com.calmeria.tool.R
import java.util.ArrayList

/** A header set built from an empty list. */
internal val mimeTypeTable: HeaderSet = HeaderSet(ArrayList<String>(20).toTypedArray())

/**
 * Looks up the MIME type for the file extension at the end of [url].
 */
internal fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    // Null, empty or blank URLs give no type.
    if (url.isNullOrBlank()) return null

    // The fragment and then the query are cut before the extension of the last path segment is
    // taken. For example, "a/b.png?x=1#y" gives "png", and a name without a dot gives "".
    return getMimeTypeFromExtension(
        url.substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', ""),
    )
}

/** Get or add the [ViewRequestManager] associated with this view. */
internal val ImageView.requestManager
    get() = getTag(R.id.coil_request_manager) as? ViewRequestManager
        ?: synchronized(this) {
            // Re-read under the lock so concurrent callers share one manager.
            getTag(R.id.coil_request_manager) as? ViewRequestManager
                ?: ViewRequestManager(
                ).also { manager ->
                    addOnAttachStateChangeListener(manager)
                    setTag(R.id.coil_request_manager, manager)
                }
        }

/** Get the current [ScaleMode] from this view's [ImageView.ScaleType]. */
internal val ImageView.scale: ScaleMode
    get() = when (scaleType) {
        // Only the four FIT types map to FIT; every other scale type is treated as FILL.
        ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END -> ScaleMode.FIT
        else -> ScaleMode.FILL
    }

/** Makes sure the view of an [ImageViewTarget] has a request manager. */
internal fun ImageTarget.metadata() {
    val target = requestState as? ImageViewTarget
    if (target != null) {
        val view = target.view
        if (view != null) {
            // Read only for its side effect of creating and attaching the manager.
            view.requestManager
        }
    }
}
