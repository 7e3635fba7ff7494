/*
 * Builds the timeout-retry log text on each call, reading the shared delay at that moment and
 * passing it through kotlin.time.a.p.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class TimeoutRetryLogMessage(
    val delay: Ref.LongRef
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return DefinitionParamsFactory.concat("Request failed by timeout. Retrying with delay: ", kotlin.time.a.p(delay.element))
    }

}
