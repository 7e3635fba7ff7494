/*
 * Acts as a no-argument callback that walks nested items through a shared cursor and then runs a
 * transition on the host, with kind choosing between two behaviours.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DeferredTransition(
    private val host: ViewHost,
    private val source: DelegatingModifierNode,
    private val cursor: ItemCursor,
    private val delayMillis: Long,
    private val callback: TransitionRunner,
    private val animated: Boolean,
    private val reversed: Boolean,
    private val scale: Float,
    private val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                // Kind 0 descends one level per run. If an item exists at the cursor's current
                // index, the callback schedules a fresh kind 0 copy rooted at that item with the
                // same settings. Once no item is found, the host starts the transition.
                val index = cursor.currentIndex()
                val found = ItemFinder.findAt(source, index)
                if (found == null) {
                    host.startTransition(cursor, delayMillis, callback, animated, reversed)
                } else {
                    val t = scale
                    val next = DeferredTransition(host, found, cursor, delayMillis, callback, animated, reversed, t, 0)
                    callback.schedule(found, t, reversed, next)
                }
                return Unit
            }
            else -> {
                val index = cursor.currentIndex()
                val found = ItemFinder.findAt(source, index)
                // Other kinds apply the transition directly and pass found even when the lookup
                // returns null.
                host.applyTransition(found, cursor, delayMillis, callback, animated, reversed, scale)
                return Unit
            }
        }
    }
}
