/*
 * A modifier node in a nested scroll chain. It provides itself under NestedScrollKeys.parentKey so
 * that descendants read it as their parent. It then forwards each scroll and fling event between
 * its own connection and that parent. In the pre phase the parent goes first and the connection
 * gets what remains; in the post phase the connection goes first and the parent gets the rest.
 * Attaching records the node and its coroutine scope in the shared ScrollDispatcher.
 */
package unnamed

internal class NestedScrollNode(
    private var connection: ScrollConnection,
    dispatcher: ScrollDispatcher?
) : DelegatingModifierNode(), LocalValueNode, ScrollConnection {

    /**
     * Falls back to a fresh dispatcher when none is given; onAttach fills in its node and scope.
     */
    private var scopeHolder = dispatcher ?: ScrollDispatcher()
    private val scopeState = ResourceCloser.localMapOf(NestedScrollKeys.parentKey to this)
    /**
     * Recurses up to the outermost attached ancestor and returns that node's dispatcher scope.
     * This node's own scope is used only when it has no parent, and access throws if that scope is
     * null.
     */
    private val nestedDispatcher: WorkScope
        get() = (if (isAttached) LocalValueReader.read(this, NestedScrollKeys.parentKey) as NestedScrollNode? else null)
            ?.nestedDispatcher
            ?: scopeHolder.scope
            ?: error(
                "in order to access nested coroutine scope you need to attach dispatcher" +
                    " to the `Modifier.nestedScroll` first."
            )
    /**
     * Null while detached, so events then stop at this node's connection.
     */
    private val parent: ScrollConnection?
        get() = if (isAttached) LocalValueReader.read(this, NestedScrollKeys.parentKey) as ScrollConnection? else null

    override fun onPostScroll(
        consumed: ScrollOffset,
        available: ScrollOffset,
        source: Int,
    ): ScrollOffset {
        val selfConsumed = connection.onPostScroll(
            consumed = consumed,
            available = available,
            source = source,
        )
        // The parent sees totals after this node's share. For example, available 10 with self
        // consumption 4 gives the parent consumed plus 4 and available 6.
        val parentConsumed = parent?.onPostScroll(
            consumed = consumed + selfConsumed,
            available = available - selfConsumed,
            source = source,
        ) ?: ScrollOffset.Zero

        return selfConsumed + parentConsumed
    }

    override val providedValues: LocalValueMap
        get() = scopeState

    override fun onPreScroll(source: Int, available: ScrollOffset): ScrollOffset {
        // The parent gets first pick, and the connection is offered only the remainder. For
        // example, available 10 with 3 taken by the parent leaves 7 for the connection.
        val parentConsumed = parent?.onPreScroll(
            source = source,
            available = available
        ) ?: ScrollOffset.Zero
        val selfConsumed = connection.onPreScroll(
            source = source,
            available = available - parentConsumed
        )

        return parentConsumed + selfConsumed
    }

    override suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        val preConsumedByChild = connection.onPostFling(
            consumed = consumed,
            available = available
        )
        val preConsumedByParent = parent?.onPostFling(
            consumed = consumed + preConsumedByChild,
            available = available - preConsumedByChild
        ) ?: FlingVelocity.Zero

        return preConsumedByChild + preConsumedByParent
    }

    override suspend fun onPreFling(available: FlingVelocity): FlingVelocity {
        val parentConsumed = parent?.onPreFling(available) ?: FlingVelocity.Zero

        val childConsumed = connection.onPreFling(
            available = available - parentConsumed
        )
        return parentConsumed + childConsumed
    }

    override fun onAttach() {
        scopeHolder.node = this
        scopeHolder.scopeProvider = LambdaDispatcher2(this ,7)
        scopeHolder.scope = coroutineScope
    }

    override fun onDetach() {
        // Clears the link only if no other node has claimed this dispatcher since, so a shared
        // dispatcher keeps its newer owner.
        if (scopeHolder.node == this) {
            scopeHolder.node = null
        }
    }

    override fun provideValue(nl: LocalKey): Any? {
        return LocalValueReader.read(this, nl)
    }
}
