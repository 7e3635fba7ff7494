/*
 * Zero-argument factory that keeps untyped captured arguments and, when invoked, builds one of two
 * results chosen by kind. Kind 0 builds a view holder from a context, a view factory, an optional
 * parent and an optional registry, and returns its layout node. Any other kind resolves values
 * through the resolver in the holder's container and returns them as a list.
 */
package unnamed

import android.content.Context
import android.view.View

class DeferredFactory(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val number: Int,
    private val fifth: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The fifth argument must be a View that also implements Owner, or these casts throw
            // ClassCastException.
            val owner = (fifth as View) as Owner
            ComposeViewHolder(
                first as Context,
                second as (Context) -> View,
                third as ParentComposition?,
                fourth as StateRegistry?,
                number,
                owner
            ).layoutNode
        }
        else -> {
            val resolver = ((first as ComponentHolder).container.value as ResolverContext).resolver
            // The resolver's result must be Iterable, or the cast throws before
            // CollectionUtils.toList runs.
            CollectionUtils.toList(
                resolver.resolve(
                    second as Receiver,
                    third as Member,
                    fourth as Selector,
                    number,
                    fifth as Origin
                ) as Iterable<*>
            )
        }
    }
}
