/*
 * Turns a ShowErrorEvent into a bottom sheet on Dispatchers.Default: the runtime class of the
 * error picks the sheet, which goes to the controller's selectItem.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class BottomSheetShowHandler(
    private val bottomSheetUseCase: BottomSheetController, private val isShowUseCase: AccountRepository
) : RestorePasswordResolver<ShowErrorEvent>(Dispatchers.Default, ShowErrorEvent::class) {

    override suspend fun onBottomSheetResult(event: ShowErrorEvent) {
        updateState { it }
        when (val error = event.error) {
            is InvalidCredentialsError -> {
                bottomSheetUseCase.selectItem(CredentialsErrorSheet(event.isFirstRegistration))
            }
            is CheckRequiredError -> {
                // Suspends until botex emits; first() throws NoSuchElementException if that flow
                // completes without a value.
                val showableApples = isShowUseCase.botex.first()
                bottomSheetUseCase.selectItem(
                    ResultSheet(
                        showableApples
                    ))
            }
            is NetworkError -> bottomSheetUseCase.selectItem(GenericErrorSheet.instance)
            is ReauthError -> {
                // The error is cast to ExceptionWithCode to read the code, so a ReauthError of
                // another type throws ClassCastException; a null message becomes an empty string.
                bottomSheetUseCase.selectItem(
                MissingGoogleAccountFailure(
                    (error as ExceptionWithCode).getCode(),
                    error.message ?: ""
                ))
            }
            else -> bottomSheetUseCase.selectItem(ErrorSheet(ErrorMessageFormatter.format(
                error.message,
                error.toString()
            )))

        }
    }
}
