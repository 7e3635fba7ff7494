/*
 * Forwards its argument to the wrapped callback, cast to WebView when kind is 0, otherwise to
 * String.
 */
package unnamed

import android.webkit.WebView

class CallbackAdapter2(private val kind: Int, private val callback: Function1<Any, Unit>) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> callback.invoke(p as WebView)
            else -> callback.invoke(p as String)
        }
    }
}
