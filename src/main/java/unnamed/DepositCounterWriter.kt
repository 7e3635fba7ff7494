package unnamed

import kotlin.Unit

/**
 * Stores [depositCount] under the deposit counter key.
 */
class DepositCounterWriter(private val depositCount: Int) : suspend (RequestContext) -> Unit {

    override suspend fun invoke(context: RequestContext) {
        // Overwrites any earlier value stored under this key in the context.
        context.set(intKey("deposit_counter_key"), depositCount)
    }
}
