/*
 * Executor that runs a submitted task during the next draw of the host window's decor view.
 * execute stores the task and forces a redraw, and onDraw runs that task. The listener is then
 * detached by posting run, which removes it on the UI thread. The attached flag keeps the listener
 * from being added twice.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.Executor

class DrawCallback(
	val window: HostActivity,
) : ViewTreeObserver.OnDrawListener, Runnable, Executor {
	/**
	 * Ten seconds after construction, a draw with no pending task detaches the listener.
	 */
	private val deadlineMillis: Long = SystemClock.uptimeMillis() + 10000
	private var pendingTask: Runnable? = null
	private var drawListenerAttached = false

	fun attachToView(view: View) {
		if (!drawListenerAttached) {
			drawListenerAttached = true
			view.viewTreeObserver.addOnDrawListener(this)
		}
	}

	override fun execute(task: Runnable) {
		pendingTask = task
		var view = window.window.decorView
		if (drawListenerAttached) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				view.invalidate()
			} else {
				view.postInvalidate()
			}
		} else {
			// With no listener attached, onDraw is called directly on the next animation frame.
			view.postOnAnimation { onDraw() }
		}
	}

	override fun onDraw() {
		val task = pendingTask
		if (task != null) {
			task.run()
			pendingTask = null
			val viewModel = window.defaultInstance.value
			// The listener is detached only when canDispatche is true; otherwise it stays for
			// later tasks.
			if (viewModel.canDispatche) {
				drawListenerAttached = false
				window.window.decorView.post(this)
			}
		} else if (SystemClock.uptimeMillis() > deadlineMillis) {
			//Cancel if the task exceeded the allowed time
			drawListenerAttached = false
			window.window.decorView.post(this)
		}
	}

	override fun run() {
		//Detach the OnDrawListener on the UI thread after the task ran
		window.window.decorView.viewTreeObserver.removeOnDrawListener(this)
	}
}
