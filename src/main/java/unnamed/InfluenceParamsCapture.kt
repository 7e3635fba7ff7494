/*
 * Callback that runs each JSON object through the owner's outcome processing and stores the
 * resulting InfluenceParams in the shared ref.
 */
package unnamed

import kotlin.jvm.internal.Ref

class InfluenceParamsCapture(
    private val influenceParams: Ref.ObjectRef<InfluenceParams>,
    private val owner: OutcomeJsonProcessor
) : Function1<JsonObjectWrapper, Unit> {
    override fun invoke(it: JsonObjectWrapper) {
        influenceParams.element = owner.processOutcomeJson(it)
    }
}
