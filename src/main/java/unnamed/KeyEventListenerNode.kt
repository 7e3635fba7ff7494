/*
 * Modifier node that forwards normal and preview key events to optional handlers, each wrapped in
 * a fresh KeyEventHolder. With no handler set, it returns false.
 */
package unnamed

import android.view.KeyEvent
import kotlin.jvm.internal.Lambda

class KeyEventListenerNode : ModifierNodeBase2(), KeyHandler {

    /**
     * Typed Any?, but cast to a one-argument Boolean function when called, so any other value
     * throws ClassCastException.
     */
    var onPreviewKeyEventHandler: Any? = null
    var onKeyEventHandler: Lambda<*>? = null

    override fun onKeyEvent(event: KeyEvent): Boolean {
        val handler = onKeyEventHandler
        if (handler != null) {
            return (handler as Function1<KeyEventHolder, Boolean>).invoke(KeyEventHolder(event))
        }
        return false
    }

    override fun onPreviewKeyEvent(event: KeyEvent): Boolean {
        val handler = onPreviewKeyEventHandler
        if (handler != null) {
            return (handler as Function1<KeyEventHolder, Boolean>).invoke(KeyEventHolder(event))
        }
        return false
    }
}
