/*
 * Property reference whose get reads the Ctrl-pressed flag from a KeyEventHolder's Android
 * KeyEvent; INSTANCE is the one shared reference.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal class CtrlPressedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
	override fun get(receiver: Any?): Any? {
        return (receiver as KeyEventHolder).nativeKeyEvent.isCtrlPressed
    }

    companion object {
        @JvmField
        val INSTANCE = CtrlPressedProperty(KeyEventProperties::class.java, "isCtrlPressed",
            "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1)
    }
}
