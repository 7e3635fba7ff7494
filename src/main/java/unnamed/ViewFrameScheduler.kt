/*
 * Links an Android View with its AndroidComposeView. It holds layout and detach callbacks, text
 * and IME state, an accessibility helper and a queue of frame requests. enqueue adds a request
 * and, while no FrameCallback is stored, posts one through a Choreographer-backed executor.
 */
package unnamed

import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda

internal class ViewFrameScheduler(private val view: View, composeView: AndroidComposeView,
                              ) :FrameListener{
    internal val viewBridge: ViewBridge = ViewBridge(view)

    /**
     * Choreographer.getInstance returns the calling thread's Choreographer, so the scheduler must
     * be built on a thread that has a Looper.
     */
    private val frameExecutor: Executor = ChoreographerExecutor(Choreographer.getInstance())

    var onLayoutChange: Lambda<*> = DimensionConverter.defaultLayoutChange
    var onDetach: Lambda<*> = DimensionConverter.defaultDetach

    private var textState = StateUpdate("", KeyCompare.DEFAULT)
    private var imeState = ConfigEvent.DEFAULT
    private var scheduled = false

    internal val pendingItems = ArrayList<Any?>()
    private var frameCallback: FrameCallback? = null

    private val lazyDelegate: Any = LazyFactory.create(LazyMode.NONE,
        LazyInitializer(this,12)
    )

    internal val accessibilityHelper = AccessibilityHelper(composeView, viewBridge)

    private var visibleRect: Rect? = null

    /**
     * The queue starts with room for 16 requests.
     */
    private val pendingRequests = RequestQueue(arrayOfNulls<FrameRequest>(16))


    	fun enqueue(request:FrameRequest){

        pendingRequests.add(request)

        // schedule a single callback until the pending one has run
        if (frameCallback == null) {
             FrameCallback(this,2).also {
                 frameExecutor.execute(it)
                frameCallback = it
            }
        }

    }
    
}
