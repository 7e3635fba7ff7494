/*
 * Suspending helpers: one returns a RefreshTask's execute result, and the other two pass a
 * request's source to fetchResult with the primary or secondary ResponseParser.
 */
package unnamed

suspend fun coroutineInvoker(task: RefreshTask, flag: Boolean): Any? {
    return task.execute()
}

suspend fun coroutineInvokerVariant1(account: Account2, state: ConnectionState, request: PrimaryRequest): Result<*> {
    val parser = ResponseParsers.primary.value as ResponseParser
    return fetchResult(request.source, parser)
}

suspend fun coroutineInvokerVariant2(account: Account2, state: ConnectionState, request: SecondaryRequest): Result<*> {
    val parser = ResponseParsers.secondary.value as ResponseParser
    return fetchResult(request.source, parser)
}
