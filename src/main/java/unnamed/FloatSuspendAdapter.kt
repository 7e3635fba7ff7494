/*
 * Delegates each fling conversion to performFling, passing offset, value and a callback bound to
 * this adapter.
 */
package unnamed

class FloatSuspendAdapter(
    val flowHandler: TargetedFling,
    val mapper: FlowSource2,
) : FlingConverter {
    override suspend fun convert(
        offset: ScrollingScope,
        value: Float,
    ) = flowHandler.performFling(offset, value, SwitchLambda2(this, 7))
}
