/*
 * Adapts a stored composable block into a (Composer, Int) function; classId 0 renders it via
 * GoogleIdTokenParser.Content, others via AppUtils2.ContentHost.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableUpdateLambda(
    val block: ComposableBlock,
    val changed: Int,
    val classId: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val id = this.classId
        val content = this.block
        // Ignores the caller's flags, passing the stored changed bits with bit 0 set.
        val changedFlags = ChangedBits.updateFlags(this.changed or 1)
        when (id) {
            0 -> GoogleIdTokenParser.Content(content, composer, changedFlags)
            else -> AppUtils2.ContentHost(content, composer, changedFlags)
        }
    }
}
