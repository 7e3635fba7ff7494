/*
 * Suspend lambda with a RequestContext receiver that stores valueToStore under the key built from
 * keyName. invoke makes a copy bound to the given receiver and continuation, then runs its body at
 * once. The body never suspends: it rethrows a failed result first, then returns Unit.
 */
package unnamed

class StringPreferenceSuspend(
    @JvmField val keyName: String,
    @JvmField val valueToStore: String,
    continuation: ContinuationHandle?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var receiver: Any? = null

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        val lambda = StringPreferenceSuspend(keyName, valueToStore, completion)
        lambda.receiver = value
        return lambda
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as RequestContext, p2 as ContinuationHandle) as StringPreferenceSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        val context = receiver as RequestContext
        val key: PreferenceKey = LayoutUtils.toNamedValue(keyName)
        context.put(key, valueToStore)
        return Unit
    }
}
