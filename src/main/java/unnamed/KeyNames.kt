/*
 * Reads Compose's key and event type from Android KeyEvents and compares them: type checks use the
 * Int codes from typeOf, and key checks compare Compose Key values.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/** Compose's key and event type of a native key event, as the compiled key handlers read them. */
object KeyEvents {
    /**
     * Wraps the native event in Compose's KeyEvent, then reads its key.
     */
    fun keyOf(event: KeyEvent): Key = androidx.compose.ui.input.key.KeyEvent(event).key

    /**
     * Maps an Android key code to a Compose Key; for example, KeyEvent.KEYCODE_A gives Key.A.
     */
    fun keyForCode(nativeKeyCode: Int): Key = Key(nativeKeyCode)

    /** The event type as its value: 1 key up, 2 key down, 0 unknown. */
    fun typeOf(event: KeyEvent): Int = when (androidx.compose.ui.input.key.KeyEvent(event).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }

    fun eventType(event: KeyEvent): Int = typeOf(event)
}

object KeyMatcher {
    fun matches(key: Key, other: Key): Boolean = key == other
}

/**
 * KeyTypes compares the Int codes from typeOf, and matches and isSame are identical.
 */
object KeyTypes {
    fun matches(type: Int, other: Int): Boolean = type == other

    fun isSame(type: Int, other: Int): Boolean = type == other
}

typealias KeyEventTypes = KeyTypes

/** The keys that the text field and focus handlers compare with. */
object KeyCodes {
    /**
     * These are Compose Key constants; matches(KeyEvent.KEYCODE_C, event) is true when the event's
     * key is Key.C.
     */
    val keyA = Key.A
    val keyC = Key.C
    val keyV = Key.V
    val keyX = Key.X
    val keyY = Key.Y
    val keyZ = Key.Z
    val insert = Key.Insert
    val directionLeft = Key.DirectionLeft
    val directionRight = Key.DirectionRight
    val directionUp = Key.DirectionUp
    val directionDown = Key.DirectionDown
    val pageUp = Key.PageUp
    val pageDown = Key.PageDown
    val moveHome = Key.MoveHome
    val moveEnd = Key.MoveEnd
    val enter = Key.Enter
    val backspace = Key.Backspace
    val delete = Key.Delete
    val paste = Key.Paste
    val cut = Key.Cut
    val copy = Key.Copy
    val tab = Key.Tab

    /** Whether the event's key is the one of this native key code. */
    fun matches(nativeKeyCode: Int, event: KeyEvent): Boolean = KeyEvents.keyOf(event) == Key(nativeKeyCode)
}
