/*
 * Fetches a named experiment's test data for a user. It builds a request path from the experiment
 * name, adds query parameters, and executes it with the factory's HTTP client.
 */
package unnamed

class TestsFetchCoroutine(
    val client: HttpRequestFactory,
    val userInfo: ABTestRequest
) {

    suspend fun run(): Any? {
        val httpClient = client.client
        return StringUtils.newRequest(Strings.concat("https://experiments.example/api/v1/projects/sample-app/tests/", userInfo.getExperimentName()))
            .apply {
                UtilFunctions.putParameter(this, "uid", userInfo.getUid())
                // The start version is sent only when present, so null leaves the parameter out
                // entirely.
                userInfo.getStartVersion()?.let {
                    UtilFunctions.putParameter(this, "startVersion", it)
                }
            }
            .let { StringUtils.prepareRequest(it, RequestMethod.DEFAULT, it, httpClient) }
            .execute()
    }
}
