/*
 * Posts a loading event first, then runs the forgot-password use case.
 */
package unnamed

suspend fun statusUpdate(host: AuthLoginStore) {
    host.eventsUseCase.post(AuthEvent.LOADING)
    (host.forgotPasswordUseCase as ForgotPasswordUseCaseImpl).execute()
}
