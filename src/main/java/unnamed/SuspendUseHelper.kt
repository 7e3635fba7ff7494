/*
 * Runs a close block for a resource. If the block throws anything other than cause itself, cause
 * is added as suppressed to that throwable before it is rethrown.
 */
package unnamed

object SuspendUseHelper {
    @JvmStatic
    suspend fun useSuspending(
        resource: SuspendResource,
        block: ResourceCloseBlock,
        cause: Throwable?
    ) {
        try {
            block.invoke(resource, cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) {
                ExceptionUtils.addSuppressed(e, cause)
            }
            throw e
        }
    }
}
