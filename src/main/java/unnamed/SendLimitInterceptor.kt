/*
 * Sends each request through the client's send pipeline. It cancels the previous call before each
 * attempt and allows at most 20 sends per interceptor instance.
 */
package unnamed

internal class SendLimitInterceptor(private val client: HttpClient) : RequestHandler {

    /**
     * The count never resets and rises before the pipeline runs, so failed sends count too; the
     * 21st call throws.
     */
    private var sendCount = 0
    private var lastCall: ResultFetcher? = null
    override suspend fun handle(requestBuilder: RequestBuilder): ResultFetcher {
        // This runs before the limit check, so even a rejected send cancels the earlier call.
        lastCall?.let {
            AppUtils.cancelScope(it, null)
        }

        if (sendCount >= 20) {
            throw SendCountExceededException(
                "Max send count 20 exceeded. Consider increasing the property maxSendCount if more is required.",
                0
            )
        }

        sendCount++

        return client.sendPipeline.execute(
            requestBuilder,
            requestBuilder.requestTransformation
        ).let {
            // On an unexpected result type this throws IllegalStateException and lastCall keeps
            // the older call.
            if (it !is ResultFetcher) {
                error("Failed to execute send pipeline. Expected [HttpClientCall], but received $it")
            }
            lastCall = it

            return@let it
        }
    }
}
