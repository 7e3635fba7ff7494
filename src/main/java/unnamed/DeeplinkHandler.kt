/*
 * Parses a deeplink JSON string and logs any parse failure under the DEEPLINKS tag. A successful
 * result is saved asynchronously in the view model's scope.
 */
package unnamed

import kotlinx.coroutines.launch

class DeeplinkHandler(
    val deeplinksRepository: DeeplinksRepository,
    val parseDeeplinkUseCase: ParseDeeplinkUseCase
) : ViewModelBase(), DeeplinkConsumer {

    fun parseDeeplink(json: String) {
        val result = parseDeeplinkUseCase(json)
        val exception = result.exceptionOrNull()
        if (exception != null) {
            Logger.log(
                "Deeplink parse failed with exception $exception",
                tag = "DEEPLINKS"
            )
        }
        // A result is either a failure or a success, so a logged failure never reaches the
        // repository.
        result.onSuccess { deeplink ->
            scope().launch {
                deeplinksRepository.save(deeplink)
            }
        }
    }

}
