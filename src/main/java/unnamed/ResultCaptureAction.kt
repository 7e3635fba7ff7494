/*
 * Callback that reads a composition local from source and stores it in the shared result
 * reference, where the caller reads it after running this.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ResultCaptureAction(
    private val result: Ref.ObjectRef<Any?>,
    private val source: ObjectSource
) : () -> Unit {

    override fun invoke() {
        val value = BufferUtils.readCompositionLocal(source, DispatcherHolder.compositionLocal)
        result.element = value
    }

}
